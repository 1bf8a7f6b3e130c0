/*
 * Holds no members; its private constructor stops instantiation.
 */
package tw.alnonia.ai.util;

public class Campaigns {

  private Campaigns() {
  }

}

/*
 * Has only a private constructor, so it cannot be instantiated from outside.
 */
package tw.alnonia.ai.data.rx;

public class AutoSchedulers {

    private AutoSchedulers() {
    }
}

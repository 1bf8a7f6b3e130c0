/*
 * Joins a car report's model and trim with one space.
 */
package tw.alnonia.ai.util;

import tw.alnonia.ai.data.api.model.AutoReport;

public class Cars {
  private Cars() {
  }

  public static String describeCar(AutoReport car) {
    return car.model.concat(" ").concat(car.trim);
  }
}

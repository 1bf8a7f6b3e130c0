/*
 * Tells which of the two report kinds a driving adapter holds.
 */
package tw.alnonia.ai.ui.view;

enum DrivingItemAdapter$AdapterType {
  AUTOREPORT,
  LOCALREPORT;
}

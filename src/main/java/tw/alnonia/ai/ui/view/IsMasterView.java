/*
 * Marker interface with no members; HomeView implements it.
 */
package tw.alnonia.ai.ui.view;

public interface IsMasterView {
}

/*
 * Empty marker event; posting one makes any attached NotificationCenterView reload.
 */
package tw.alnonia.ai.ui.view;

public class NotificationCenterView$UpdateNotificationEvent {}

/*
 * Empty marker event; ChatQuickReplyFragment reloads its quick-reply list on receiving it.
 */
package com.daltanor.appointment.event;

public class ChangeQuickReplyEvent {
}

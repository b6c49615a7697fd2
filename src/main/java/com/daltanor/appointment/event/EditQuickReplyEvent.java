/*
 * Event carrying a quick reply's text, posted when a reply is tapped.
 */
package com.daltanor.appointment.event;

public class EditQuickReplyEvent {
    public String content;

    public EditQuickReplyEvent(String content) {
        this.content = content;
    }
}

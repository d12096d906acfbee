/*
 * A SimplePenPanel holding one pen at index 0, which is current; getPenPanelName returns null.
 */
package com.elnovex.penpanel;

/**
 * The panel used while no pen panel is registered for a name: one black pen of width 2.
 */
public class NullPenPanel extends SimplePenPanel {
    public NullPenPanel() {
        super(new Pen[] { new SimplePen("pen", 0xff000000, 2.0f) }, 0);
    }
}

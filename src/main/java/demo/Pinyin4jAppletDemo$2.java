/*
 * Action listener tied to the Pinyin4jAppletDemo instance passed to its constructor.
 */
package demo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Pinyin4jAppletDemo$2
    implements ActionListener
{

    Pinyin4jAppletDemo$2(Pinyin4jAppletDemo applet)
    {
        this.applet = applet;
    }

    public void actionPerformed(ActionEvent event)
    {
    }

    /**
     * Set once by the constructor and never reassigned.
     */
    private final Pinyin4jAppletDemo applet;
}

/*
 * Selects the whole content of one Text widget whenever an event it is registered for fires; which
 * event that is depends on where the listener is added.
 */
package cz.dradelin.ui.tournament.listener;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class SelectAllTextListener implements Listener {
    private final Text textField;
    
    public SelectAllTextListener(Text textField) {
        this.textField = textField;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
     */
    public void handleEvent(Event e) {
        textField.selectAll();
    }
    
}

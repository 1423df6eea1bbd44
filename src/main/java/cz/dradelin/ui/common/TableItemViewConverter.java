package cz.dradelin.ui.common;

import java.util.List;

/**
 * Converts a list of view objects into rows of an SWT table; each implementation decides what
 * element type it accepts.
 */
public interface TableItemViewConverter
{

    /**
     * Generate SWT table items from given view objects.
     * 
     * @param objects
     *            list of the objects which should be converted to table items.
     *            The object is totally dependent on implementation. It could be
     *            e.g. PropertyChangeEvent, Player object, Tournament object or
     *            anything else.
     */
    public void generateTableItems(List objects);

}

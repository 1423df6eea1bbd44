/*
 * A widget that exposes its SWT Composite for embedding elsewhere.
 */
package cz.dradelin.common.ui.widgets;

import org.eclipse.swt.widgets.Composite;

public interface ContentPanel {

    public Composite getContent();

}

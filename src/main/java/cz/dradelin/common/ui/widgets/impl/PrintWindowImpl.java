/*
 * Shows a prepared HTML string in an SWT Browser inside its own shell, with a one-button toolbar
 * that prints the shown page. The constructor builds the whole widget tree; callers then set the
 * title, icon and content, then call open. The content lives only in the browser widget.
 */
package cz.dradelin.common.ui.widgets.impl;

import cz.dradelin.common.ui.widgets.PrintWindow;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PrintWindowImpl implements PrintWindow {

    private final Shell shell;
    private final Browser browser;

    public PrintWindowImpl(final Display display) {
        shell = new Shell(display);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        shell.setLayout(gridLayout);

        final ToolBar toolbar = new ToolBar(shell, SWT.NONE);
        final ToolItem itemPrint = new ToolItem(toolbar, SWT.PUSH);
        itemPrint.setToolTipText("Vytisknout sestavu");
        // A null location makes the path a plain file path rather than a class-relative resource.
        final ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/print_edit.gif");
        final Image printImage = imageDescriptor.createImage();
        itemPrint.setImage(printImage);
        // The image is disposed with its tool item when the window closes.
        itemPrint.addListener(SWT.Dispose, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Disposing the image together with its tool item frees the image when the window
                // closes.
                printImage.dispose();
            }
        });

        final Listener listener = new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Asks the page itself to print, so the browser's own print dialog is used;
                // browser is assigned later in the constructor but is only read on a click, after
                // construction has finished.
                PrintWindowImpl.this.browser.execute("window.print()");
            }
        };
        itemPrint.addListener(SWT.Selection, listener);

        // Created after the toolbar, so the one-column GridLayout puts it below; the fill and grab
        // flags let it take all remaining space when the shell is resized.
        browser = new Browser(shell, SWT.NONE);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        browser.setLayoutData(data);
    }

    @Override
    public void setTitle(final String title) {
        shell.setText(title);
    }

    @Override
    public void setIconImage(final Image image) {
        shell.setImage(image);
    }

    @Override
    public boolean setContent(final String s) {
        // Passes on Browser.setText's result, false when the browser did not accept the text.
        final boolean result = browser.setText(s);
        return result;

    }

    @Override
    public void open() {
        // The browser's shell is the shell built in the constructor.
        browser.getShell().open();
    }
}

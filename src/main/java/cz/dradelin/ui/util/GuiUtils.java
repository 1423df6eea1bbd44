/*
 * Static helpers for SWT screens that build sash forms in a given orientation, a one-cell
 * horizontally filling GridData and the application title from resource strings, and find an
 * entry's index in a string array.
 */
package cz.dradelin.ui.util;

import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public final class GuiUtils {
	
	public static SashForm createSashForm(Composite parent, int style) {
		SashForm sf = new SashForm(parent, style);
		return sf;
	}
	
	public static SashForm createVSashForm(Composite parent) {
		return createSashForm(parent, SWT.VERTICAL);
	}
	
	public static SashForm createHSashForm(Composite parent) {
		return createSashForm(parent, SWT.HORIZONTAL);
	}
	
	public static String createFullApplicationName() {
        String applicationName = MyResources.getString("application.name");
        String applicationVersion = MyResources.getString("application.version");
        // Joins name and version with one space, so "App" and "1.0" give "App 1.0".
        String fullApplicationName = applicationName + " " + applicationVersion; 
        return fullApplicationName;
	}
    
	public static GridData createHGridData() {
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
    	gridData.grabExcessHorizontalSpace = true;
    	gridData.horizontalSpan = 1; 
    	gridData.verticalSpan = 1; 
    	gridData.horizontalIndent = 0; 
    	gridData.verticalIndent = 0;   
    	return gridData;
	}

	
	public static int getIndexOf(int value, String[] values) {
		for (int i = 0; i < values.length; i++) {
			String stringValue = values[i];
			// Each entry is parsed as an int, so a non-numeric entry throws NumberFormatException;
			// for example, 5 in {"3","5"} returns 1.
			int intValue = Integer.valueOf(stringValue);
			if (value == intValue) {
				return i;
			}
		}
		// Reached when no entry parses to value, including for an empty array.
		return -1;
	}

	/**
	 * Returns the first index whose entry equals value, or -1 when none match.
	 */
	public static int getIndexOf(String value, String[] values) {
		for (int i = 0; i < values.length; i++) {
			// Matching is exact and case-sensitive, and with duplicate entries the lowest index
			// wins.
			if (values[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}
}

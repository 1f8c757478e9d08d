// Stand-in for the host application: its toggle button.
package com.st.microxplorer.stobjects;

import javax.swing.JToggleButton;

public class STToggleButton extends JToggleButton {
	public STToggleButton(String text) {
		super(text);
	}
}

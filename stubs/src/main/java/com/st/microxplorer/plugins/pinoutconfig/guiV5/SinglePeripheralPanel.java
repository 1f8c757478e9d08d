// Stand-in for the host application: a peripheral panel of the pinout plug-in (the view only
// tests for its type).
package com.st.microxplorer.plugins.pinoutconfig.guiV5;

import javax.swing.JPanel;

public class SinglePeripheralPanel extends JPanel {
}

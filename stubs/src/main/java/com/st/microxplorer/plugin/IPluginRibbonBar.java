// Stand-in for the host application: the plug-in bar type it hands to its plug-ins.
package com.st.microxplorer.plugin;

public interface IPluginRibbonBar {
}

// Stand-in for the host application: the marker of MxSystem event listeners.
package com.st.microxplorer.mxsystem;

public interface MxSystemChangeEvents {
}

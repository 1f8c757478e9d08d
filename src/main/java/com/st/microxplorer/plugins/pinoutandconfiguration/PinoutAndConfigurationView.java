/*
 * Builds and manages the combined pinout-and-configuration screen from nested split panes: a
 * peripheral selection panel, a vertical mode/configuration column, and a pinout view and system
 * block diagram sharing one split. Their content panels come from the "Pinout" and "Configuration"
 * plugins through numbered getSpecificTask calls. getUI assembles the panes once, lazily. After
 * that, property events from MxSystem and the panels swap in the selected IP's configuration
 * panel, retitle the column and recompute divider positions. Divider positions are kept as ratios
 * rounded to two decimals, with pixel and remembered counterparts; exact 0 and 1 mark a collapsed
 * side, which the view toggles and one-touch arrows rely on. Most divider moves are queued with
 * SwingUtilities.invokeLater. The layout_init flag decides whether the next configuration panel
 * gets default ratios or keeps the current positions.
 */
package com.st.microxplorer.plugins.pinoutandconfiguration;

import com.lowagie.text.Document;
import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STGraphicChart;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.maingui.MainPanel;
import com.st.microxplorer.maingui.MicroXplorer;
import com.st.microxplorer.maingui.STM32CubeMX;
import com.st.microxplorer.mcu.Mcu;
import com.st.microxplorer.mcu.Mode;
import com.st.microxplorer.mcu.Peripheral;
import com.st.microxplorer.mcu.Pin;
import com.st.microxplorer.mcu.Signal;
import com.st.microxplorer.mxsystem.MxSystem;
import com.st.microxplorer.mxsystem.MxSystemChangeEvents;
import com.st.microxplorer.plugin.IPluginMenuBar;
import com.st.microxplorer.plugin.IPluginRibbonBar;
import com.st.microxplorer.plugin.IPluginToolBar;
import com.st.microxplorer.plugin.PluginManage;
import com.st.microxplorer.plugin.PluginView;
import com.st.microxplorer.plugins.pinoutconfig.Report;
import com.st.microxplorer.plugins.pinoutconfig.engine.UndoRedoManager;
import com.st.microxplorer.plugins.pinoutconfig.gui.PinOutPanel;
import com.st.microxplorer.plugins.pinoutconfig.guiV5.SinglePeripheralPanel;
import com.st.microxplorer.stobjects.STScrollPane;
import com.st.microxplorer.stobjects.STToggleButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.apache.log4j.Logger;

/**
 * Pinout and Configuration view.
 */
public class PinoutAndConfigurationView extends PluginView implements PropertyChangeListener, ActionListener, MxSystemChangeEvents {
	/**
	 * Shared logger; the static main method also uses it to report a failed instantiation.
	 */
	static final Logger log = Logger.getLogger(PinoutAndConfigurationView.class.getName());
	
	private static final String Menu_ThirdParties = "Additional Software";
	private static final String Menu_UndoCte = "Undo Mode and pinout";
	private static final String Menu_RedoCte = "Redo Mode and pinout";
	private static final String Menu_ResetLayoutCte = "Reset Layout";
	private static final String Menu_RestoreDefaultConfigCte = "Restore default IP configuration";
	private static final String Menu_SoftwarePacksCte = "Software Packs";
	private static final String Menu_SelectComponentsCte = "Select Components";
	private static final String Menu_ManageSoftwarePacksCte = "Manage Software Packs";

	private static final String ToolTips_UndoCte  = "undoes the last action";
	private static final String ToolTips_RedoCte  = "redoes the previous undone action";
	private static final String ToolTips_ResetLayoutCte  = "Reset Layout";
	private static final String ToolTips_RestoreDefaultConfigCte  = "Restore default current IP Configuration";
	private static final String ToolTips_ThirdPartiesCte  = "Add pack software component to the project";
	private static final String ToolTips_ManageSWpacks = "Install, Remove, check for new embedded software package releases.";
	
	/**
	 * These texts double as identifiers, because actionPerformed dispatches on the toggle's
	 * getText(). Changing a label therefore changes which branch a click takes.
	 */
	private static final String PinoutViewButtonCte		 = "Pinout view";
	private static final String SystemViewButtonCte 		 = "System view";


	private JMenuItem mi_undo;
	private JMenuItem mi_redo;
	/**
	 * Mutually exclusive toggles, joined in buttonGroup, that choose pinout-only or system-only
	 * display. Both route their clicks to actionPerformed.
	 */
	private STToggleButton b_pinoutView, b_systemView;
	private ButtonGroup buttonGroup;

	private JPanel mainPanel;
	/**
	 * Outermost horizontal split, with the selection panel on the left and
	 * sp_ModeConf_PinoutSystem on the right.
	 */
	private JSplitPane mainSplitPanel;
	/**
	 * Vertical split with the mode panel on top and the configuration tab below.
	 */
	private JSplitPane sp_ModeConfig;
	/**
	 * Horizontal split with the mode/configuration column on the left and the pinout/system area
	 * on the right.
	 */
	private JSplitPane sp_ModeConf_PinoutSystem;
	/**
	 * Horizontal split with the pinout panel on the left and the system view on the right, so
	 * ratio 1 shows only the pinout and ratio 0 only the system view.
	 */
	private JSplitPane sp_PinoutAndSystemViews;

	/**
	 * Divider ratios in the range 0 to 1 as produced by normalizeLocation. The code tests them
	 * with exact == 0 and == 1 to detect a fully collapsed side.
	 */
	private double ld_sp_ModeConf_PinoutSystem = 0;
	private double ld_sp_ModeConfig = 0;
	/**
	 * The _prec ratios remember a position to return to. For example, the mode/configuration split
	 * is restored from here when an IP with mode content follows one without.
	 */
	private double ld_sp_ModeConfig_prec, ld_sp_ModeConf_PinoutSystem_prec, ld_sp_PinoutSystem_prec;
	private double ld_sp_Periph_ModeConfig = 0;
	private double ld_sp_PinoutSystem = 0;
	
	/**
	 * Pixel counterparts of the ratios. The int overload of setDividersLocation uses them so that
	 * swapping configuration panels keeps dividers where they were.
	 */
	private int ld_sp_ModeConfig_int, ld_sp_PinoutSystem_int, ld_sp_Periph_ModeConfig_int, ld_sp_ModeConf_PinoutSystem_int, ld_sp_ModeConfig_prec_int, ld_sp_PinoutSystem_prec_int ;
	/**
	 * Height of sp_ModeConfig and width of sp_ModeConf_PinoutSystem, recorded each time
	 * EventGuiIPSelected arrives.
	 */
	private int modeConfigHeight_init, modeConfigSystemPinoutWidth_init;

	/** default divider location for Eclipse **/
	private double eclipse_divider_loc  = .14;

	/**
	 * Set from pinout task 4 in createPinoutAndSystemViews. saveConfig and loadConfig treat a
	 * non-null value as a sign that getUI has run.
	 */
	private PinOutPanel PinoutPanel;
	private JPanel PinoutTopPanel;
	private STScrollPane PinoutTopScrollPane;
	
	private JPanel ModeAndConfigPanel;
	
	private JPanel tabConfigPanel, tabModePanel, titleModePanel, ModePanel;
	private JPanel ipConfigPanel;
	/**
	 * Peripheral selection panel obtained from pinout task 2. Its preferredSize events reposition
	 * the outer divider through propertyChange.
	 */
	protected JPanel selectionPanel;
	private JLabel titleModeLabel, titleConfigLabel;

	private JPanel PinoutAndSystemViews; 
	private JPanel PinoutAndSystemViewsPanel;
	private STScrollPane sp_systemViewPanel;
	private JPanel sliderSouth;
	
	private boolean generateAlternateSignals = false;

	private String CMD_WithAlternateFunction    = "CMD_WithAltFunc";
	private String CMD_WithoutAlternateFunction = "CMD_WithoutAltFunc";
	private UndoRedoManager undoRedoMgr;
	
	private File pinoutCompatibleTempfile;
	private PluginView pl_pinout;
	private PluginView pl_ipmanager;
	private JPanel mainPinOutPanel;
	private JPanel p_blockDiagram;
	/**
	 * View size computed once in getUI from the IDE size or the frame's preferred size, less
	 * border thickness. Ratio-to-pixel conversions multiply or divide by these values.
	 */
	int  DimX, DimY, curr_DimY, previous_DimY;
	/**
	 * initTitleModeAndConfigLabel always holds the full, untruncated title, so its measured width
	 * can be compared with the column width.
	 */
	private JLabel titleModeAndConfigLabel, initTitleModeAndConfigLabel;
	private JPanel titleConfigPanel, titleModeAndConfigPanel;
	private int initTitleModeAndConfigLabelLength;
	/**
	 * Name of the selected IP, empty when pinout task 5 returns null. It is used in the column
	 * title and in the events fired on restore and on leaving the view.
	 */
	private String instanceIPName;
	private static final String LAYOUT_RESET		 	= "Layout reset";
	protected int widthSelectionPanel, heightModePanel, heightConfigPanel;
	private ArrayList<DividersLayout> layoutsList;
	PinOutPanel Pinout;
	JMenu m_layoutMenu;
	JMenu m_pinoutMenu;
	JMenu m_addSWMenu;
	JMenuItem mi_selectComponents, mi_manageSoftwarePacks;
	JRadioButtonMenuItem hidePinout, hideSystemView;
	JMenuItem resetLayout, resetUsedGpio, setUnusedGpio;
	JMenuItem restoreDefaultConfigMenu;
	List<JMenuItem> pinoutMenuItem;
	ComponentListener compListener;
	boolean isMouseOut, systemViewLeft;
	/**
	 * True when the mode panel has no content and the mode/configuration divider is collapsed to
	 * the top. It stops that collapsed ratio from overwriting the remembered _prec value.
	 */
	boolean no_mode = false;
	/**
	 * Set by ResetInitLayout. It makes the next setIPConfigPanel apply default ratios instead of
	 * reading back the current positions, and setIPConfigPanel clears it afterwards.
	 */
	boolean layout_init = false;
	

	/**
	 * Undo history is capped at eight steps. Registering on MxSystem routes project, IP selection
	 * and status events to propertyChange from construction on, before getUI has built any panel.
	 */
	public PinoutAndConfigurationView(){
		undoRedoMgr = new UndoRedoManager();
		undoRedoMgr.setUndoLimit(8);
		layoutsList = new ArrayList<DividersLayout>();
		MxSystem.getMxMcu();
		MxSystem.getMxSystem().addPropertyChangeListener(this);
		MxSystem.getMxSystem().refreshing(true);
		MxSystem.getMxSystem().refreshing(false);
		isMaster = true;
	}

	@Override
	public String getName(){
		return "Pinout & Configuration";
	}


	@Override
	public Component getUI() {
		// Built only on the first call; later calls return the same mainPanel.
		if (mainSplitPanel == null) {
			systemViewLeft = true;
			if (MainPanel.isIdeMode()) {
				DimX = MainPanel.getWidthIde() - (3 * STGuiConst.WHITEBORDER_THICKNESS) ;
				DimY = MainPanel.getHeightIde() -  (20 * STGuiConst.WHITEBORDER_THICKNESS) ;
			}
			else {
				DimX = parentPanel.getFrame().getPreferredSize().width - (3 * STGuiConst.WHITEBORDER_THICKNESS) ;
				DimY = parentPanel.getFrame().getPreferredSize().height -  (20 * STGuiConst.WHITEBORDER_THICKNESS) ;
			}
			mainPanel = new JPanel(); 
	
			// setting size of Panel
	
			mainPanel.setLayout(new BorderLayout());
			mainPanel.setPreferredSize(new Dimension(DimX,DimY));
			// Both plugins must be fetched before the create methods below, which pull panels and
			// menu items from them through getSpecificTask.
			pl_pinout = PluginManage.getPlugin("Pinout");
			pl_ipmanager = PluginManage.getPlugin("Configuration");

			// Prepare pinout and system Views
			
			createPinoutAndSystemViews();
			// createPinoutAndSystemViews makes the toggle buttons clicked at the end.
			// createModeAndConfigPanel and createTopMenu supply ModeAndConfigPanel and
			// PinoutTopPanel, which the lines below use.
			createModeAndConfigPanel();
			// create the top menu bar
			
			createTopMenu();

			mainPanel.add(PinoutTopPanel, BorderLayout.NORTH);

	
			sp_ModeConf_PinoutSystem = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			sp_ModeConf_PinoutSystem.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
					new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent pce) {
							log.debug(("sp_ModeConf_PinoutSystem - pce.getPropertyName() : " + pce.getPropertyName())
									+ ld_sp_ModeConf_PinoutSystem);
						}
					});
	
			// One-touch arrows let either side be collapsed with a click.
			sp_ModeConf_PinoutSystem.setOneTouchExpandable(true);
	
			sp_ModeConf_PinoutSystem.resetToPreferredSizes();
			sp_ModeConf_PinoutSystem.setLeftComponent(ModeAndConfigPanel);
			sp_ModeConf_PinoutSystem.setRightComponent(PinoutAndSystemViews);
			
			// Zero minimum sizes let dividers reach either edge, which is how a side collapses to
			// ratio 0 or 1. setIPConfigPanel later raises the column's minimum to
			// MIN_WIDTH_MODECONFIG.
			ModeAndConfigPanel.setMinimumSize(new Dimension(0, 0));
			PinoutAndSystemViews.setMinimumSize(new Dimension(0, 0));
			
			mainSplitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			//Peripheral selection panel
			selectionPanel = (JPanel)pl_pinout.getSpecificTask(2, null);
			// Listening here makes a change to the selection panel's preferred size move the outer
			// divider to the new width; see propertyChange.
			selectionPanel.addPropertyChangeListener(this);
			
			mainSplitPanel.setLeftComponent(selectionPanel);
			selectionPanel.setMinimumSize(new Dimension(0, 0));

			mainSplitPanel.setRightComponent(sp_ModeConf_PinoutSystem);
			sp_ModeConf_PinoutSystem.setMinimumSize(new Dimension(0, 0));
			mainSplitPanel.resetToPreferredSizes();

			mainPanel.add(mainSplitPanel, BorderLayout.CENTER);
			
			//Blue bottom bar
			JPanel blueBottomBar = new JPanel();
			blueBottomBar.setLayout(new BoxLayout(blueBottomBar, BoxLayout.PAGE_AXIS));
			blueBottomBar.setBackground(STGraphicChart.VeryLightGray.getColor());
			blueBottomBar.add(Box.createRigidArea(new Dimension(0, 2)));
			mainPanel.add(blueBottomBar, BorderLayout.SOUTH);
	
			// Show the pinout view by default
			b_pinoutView.doClick();
		}
		// By now the pinout toggle click has gone through actionPerformed. ld_sp_PinoutSystem
		// starts at 0, so the click queues a move of the pinout/system divider to 1.0, leaving
		// only the pinout visible.
		return mainPanel;
	}
	
	
	@Override
	public void addToRibbonBar(IPluginRibbonBar ribbon) {
		// nothing to do
	}


	@Override
	public void UpdateRibbonBar(String newCurrentRibbonLocation,String newMcuButtonLbl, 
			String newProjectButtonLbl, String newConfigurationButtonLbl){
		//nothing to do
	}


	@Override
	public String getPathName() {
		return "";
	}


	@Override
	public String getViewName() {
		return "Pinout & Configuration";
	}

	/**
	 * Set Dividers to the reset location
	 */
	
	private void ResetLayout() {
		// Default ratios are recomputed from the current panels and then applied as ratios. When
		// no IP configuration is shown, getDividersDefaultLocation falls back to ResetInitLayout,
		// which queues its own update, and the same init values are then queued a second time
		// here.
		getDividersDefaultLocation();
		setDividersLocation(ld_sp_Periph_ModeConfig, ld_sp_ModeConfig, ld_sp_ModeConf_PinoutSystem, ld_sp_PinoutSystem);
		}
	/**
	 * Set Dividers to init location
	 */
	
	private void ResetInitLayout() {
		// Setting layout_init first makes the next configuration panel installed by
		// setIPConfigPanel also get default ratios. The minimum width drops to zero so the init
		// ratio of 0 can fully collapse the mode/configuration column.
		layout_init = true;
		getDividersInitLocation();
		ModeAndConfigPanel.setMinimumSize(new Dimension(0, 0));
		setDividersLocation(ld_sp_Periph_ModeConfig, ld_sp_ModeConfig, ld_sp_ModeConf_PinoutSystem, ld_sp_PinoutSystem);
		}
	
	/**
	 * Create the top menu :
	 * 	- software packs menu
	 * 	- pinout menu
	 */
	private void createTopMenu(){

		// PinoutTopPanel holds only the menu bar; getUI places it at the north of mainPanel.
		PinoutTopPanel = new JPanel();
		PinoutTopPanel.setBackground(STGraphicChart.LightBlue.getColor());
		
		JMenuBar contextualMenu = new JMenuBar();
		contextualMenu.setBackground(STGraphicChart.LightBlue.getColor());
		contextualMenu.setForeground(STGraphicChart.WhiteFG.getColor());
		// Shared by both menus. While a menu is selected or armed it shows the open icon.
		// Otherwise it goes back to the closed icon and the light blue and white colors.
		ChangeListener cl = new ChangeListener() {
		    public void stateChanged(ChangeEvent e) {
		    	if(e.getSource() instanceof JMenu){
		    		JMenu item=(JMenu)e.getSource();
			        if(item.isSelected() || item.isArmed()){
		    			item.setIcon(IconsList.MenuOpen.getIcon(20,20));
			        }
			        else {
		    			item.setBackground(STGraphicChart.LightBlue.getColor());
		    			item.setForeground(STGraphicChart.WhiteFG.getColor());
		    			item.setIcon(IconsList.Menu.getIcon(20,20));
			        }
		    	}
		    }
		};

		

		m_addSWMenu = new JMenu(Menu_SoftwarePacksCte);
		m_addSWMenu.setOpaque(true);
		m_addSWMenu.setIcon(IconsList.Menu.getIcon(20,20));
		m_addSWMenu.addChangeListener(cl);
		m_addSWMenu.setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_addSWMenu.setBackground(STGraphicChart.LightBlue.getColor());
		m_addSWMenu.setForeground(STGraphicChart.WhiteFG.getColor());
		m_addSWMenu.setPreferredSize(STGuiConst.DIMENSION_CONTEXTMENUBAR);
		
		mi_selectComponents = new JMenuItem(Menu_SelectComponentsCte);
		// Alt+O opens component selection and Alt+U opens the pack manager.
		mi_selectComponents.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.ALT_DOWN_MASK));
		mi_selectComponents.setToolTipText(ToolTips_ThirdPartiesCte);
		mi_selectComponents.setPreferredSize(STGuiConst.DIMENSION_CONTEXTMENUBAR);
		mi_selectComponents.addActionListener(clThirdParties);
		mi_manageSoftwarePacks = new JMenuItem(Menu_ManageSoftwarePacksCte);
		mi_manageSoftwarePacks.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.ALT_DOWN_MASK));
		mi_manageSoftwarePacks.setToolTipText(ToolTips_ManageSWpacks);
		mi_manageSoftwarePacks.setPreferredSize(STGuiConst.DIMENSION_CONTEXTMENUBAR);
		mi_manageSoftwarePacks.addActionListener(clManageSWPacks);

		m_addSWMenu.add(mi_selectComponents);
		m_addSWMenu.add(mi_manageSoftwarePacks);

	
		// Pinout Menu
		m_pinoutMenu = new JMenu("Pinout");
		m_pinoutMenu.setOpaque(true);
		m_pinoutMenu.setIcon(IconsList.Menu.getIcon(20,20));
		m_pinoutMenu.addChangeListener(cl);
		m_pinoutMenu.setCursor(new Cursor(Cursor.HAND_CURSOR));	
		m_pinoutMenu.setBackground(STGraphicChart.LightBlue.getColor());
		m_pinoutMenu.setForeground(STGraphicChart.WhiteFG.getColor());
		
		mi_undo    = new JMenuItem (Menu_UndoCte );
		mi_undo.setToolTipText(ToolTips_UndoCte);
		mi_undo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK));
		mi_redo    = new JMenuItem (Menu_RedoCte );
		mi_redo.setToolTipText(ToolTips_RedoCte);
		mi_redo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK ));
		// Both items are handed to undoRedoMgr; this class attaches no action listener to them
		// itself.
		undoRedoMgr.setUndoRedoMenus(mi_undo, mi_redo);
		m_pinoutMenu.add(mi_undo);
		m_pinoutMenu.add(mi_redo);
		m_pinoutMenu.addSeparator();

		// Task 12 of the pinout plugin returns the items to add and receives the menu itself as
		// its parameter. JMenuItems are appended and their widest preferred width is kept, a
		// JSeparator becomes a menu separator, and any other component is ignored. maxWidth stays
		// 0 if no JMenuItem is returned.
		@SuppressWarnings("unchecked")
		List<JComponent> listOfmenuItems = (List<JComponent>) pl_pinout.getSpecificTask(12, m_pinoutMenu);
		int maxWidth = 0;
		for (JComponent c: listOfmenuItems) {
			if (c instanceof JMenuItem) {
				m_pinoutMenu.add(c);
				maxWidth = Math.max(c.getPreferredSize().width, maxWidth);
			} else if (c instanceof JSeparator) {
				m_pinoutMenu.addSeparator();
			}
						
		}

		// Runs ResetLayout through clResetLayoutListener; its action command is the LAYOUT_RESET
		// text.
		resetLayout = new JMenuItem(LAYOUT_RESET);
		resetLayout.setToolTipText(ToolTips_ResetLayoutCte);
		resetLayout.addActionListener(clResetLayoutListener);
		resetLayout.setActionCommand(LAYOUT_RESET);
		resetLayout.setPreferredSize(STGuiConst.DIMENSION_CONTEXTMENUBAR);
		
		restoreDefaultConfigMenu = new JMenuItem(Menu_RestoreDefaultConfigCte);
		restoreDefaultConfigMenu.setToolTipText(ToolTips_RestoreDefaultConfigCte);
		restoreDefaultConfigMenu.addActionListener(clRestoreDefaultConfigListener);
		restoreDefaultConfigMenu.setPreferredSize(STGuiConst.DIMENSION_CONTEXTMENUBAR);

		m_pinoutMenu.addSeparator();
		m_pinoutMenu.add(resetLayout);
		m_pinoutMenu.add(restoreDefaultConfigMenu);

		contextualMenu.add(m_addSWMenu);
		contextualMenu.add(m_pinoutMenu);
		// The Pinout menu is as wide as its widest plugin item, at the bar's standard height.
		m_pinoutMenu.setPreferredSize(new Dimension(maxWidth, STGuiConst.DIMENSION_CONTEXTMENUBAR.height));
		m_pinoutMenu.setForeground(STGraphicChart.WhiteFG.getColor());

		PinoutTopPanel.add(contextualMenu);
		
		PinoutTopScrollPane = new STScrollPane();
		
	}


	/**
	 * Insert the pinout plugin menu items at the top of the pinout menu
	 */
	private void updateTopMenu(){
		 // Unlike createTopMenu, this passes null to task 12. Items are inserted at indexes 0, 1,
		 // 2 and so on, so they keep their list order above the existing entries, with one
		 // separator right after them. Every element must be a JMenuItem or the loop fails with
		 // ClassCastException.
		 pinoutMenuItem= (List<JMenuItem>) pl_pinout.getSpecificTask(12, null);
		 Iterator<JMenuItem> it = pinoutMenuItem.iterator();
	        int i= 0;
	        while(it.hasNext()){
	                JMenuItem menuItem= it.next();
	                m_pinoutMenu.insert(menuItem, i);
	                i++;
	        }
	        m_pinoutMenu.insertSeparator(i);
	}



	/**
	 * Create the pinout/system view parent panel and the 2 buttons to change the view.
	 */
	private void createPinoutAndSystemViews(){


		PinoutAndSystemViewsPanel = new JPanel(new BorderLayout());
		PinoutAndSystemViewsPanel.setBackground(STGraphicChart.WhiteBG.getColor());
		PinoutAndSystemViewsPanel.setMinimumSize(new Dimension(0, 0));
		PinoutAndSystemViews = new JPanel(new BorderLayout());

		JPanel p_title_PinoutAndSystemViews = new JPanel(new GridBagLayout());

		b_pinoutView = new STToggleButton(PinoutViewButtonCte);
		b_pinoutView.setIcon(IconsList.PinoutView.getIcon(STGuiConst.resizeInt(16)));
		b_pinoutView.setEnabled(true);
		b_pinoutView.addActionListener(this);
		b_systemView = new STToggleButton(SystemViewButtonCte);
		b_systemView.setIcon(IconsList.SystemView.getIcon(STGuiConst.resizeInt(16)));
		b_systemView.setEnabled(true);
		b_systemView.addActionListener(this);
		// In one ButtonGroup, selecting one toggle deselects the other.
		buttonGroup = new ButtonGroup();
		buttonGroup.add(b_pinoutView);
		buttonGroup.add(b_systemView);
		p_title_PinoutAndSystemViews.add(b_pinoutView);
		p_title_PinoutAndSystemViews.add(b_systemView);
		p_title_PinoutAndSystemViews.setBackground(STGraphicChart.WhiteBG.getColor());
		PinoutAndSystemViews.add(p_title_PinoutAndSystemViews, BorderLayout.NORTH);
		// Must run before the split pane setup below, which uses sp_systemViewPanel.
		createSystemOverview();
		// Pinout / system view split pane
		sp_PinoutAndSystemViews = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// Each divider move recomputes the ratio. At 0 or 1, one view fills the pane, and the edge
		// ratio is applied again after pending events. That also sets the resize weight so the
		// view stays collapsed on later resizes.
		sp_PinoutAndSystemViews.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent pce) {
						getPinoutSystemDividerLocation();
						log.debug(("sp_PinoutAndSystemViews - pce.getPropertyName() : " + pce.getPropertyName())
								+ ld_sp_PinoutSystem);
						if (ld_sp_PinoutSystem == 0 || ld_sp_PinoutSystem == 1) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									setDividerPosition(sp_PinoutAndSystemViews, ld_sp_PinoutSystem);
								}
							});
						}
						else {
							// Between the edges neither view is shown alone, so both toggles are
							// disabled. cl_sp_PinoutAndSystemViews enables them again once the
							// divider is back at an edge.
							b_systemView.setEnabled(false);
							b_pinoutView.setEnabled(false);
							setDividerPosition(sp_PinoutAndSystemViews, ld_sp_PinoutSystem);
							
						}
					}
				});

		// Task 4 returns the pinout panel, which must be a PinOutPanel for the cast.
		mainPinOutPanel = (JPanel) pl_pinout.getSpecificTask(4, null);
		PinoutPanel = (PinOutPanel) mainPinOutPanel;
		sp_PinoutAndSystemViews.setOneTouchExpandable(true);

		// The divider component itself is watched so that cl_sp_PinoutAndSystemViews can re-sync
		// the toggles whenever the divider moves or resizes.
		BasicSplitPaneUI ui = (BasicSplitPaneUI) sp_PinoutAndSystemViews.getUI();
		BasicSplitPaneDivider divider = ui.getDivider();		
		divider.addComponentListener(cl_sp_PinoutAndSystemViews);
	
		sp_systemViewPanel.setMinimumSize(new Dimension(0, 0));
		sp_systemViewPanel.addComponentListener(comListPinoutAndSystemViews);
		
		mainPinOutPanel.setMinimumSize(new Dimension(0, 0));

		mainPinOutPanel.setBorder(BorderFactory.createMatteBorder(15, 0, 0, 0, STGraphicChart.WhiteBG.getColor()));

		sp_systemViewPanel.setBorder(BorderFactory.createMatteBorder(15, 0, 0, 0, STGraphicChart.WhiteBG.getColor()));
		
		sp_PinoutAndSystemViews.setLeftComponent(mainPinOutPanel);
		sp_PinoutAndSystemViews.setRightComponent(sp_systemViewPanel);
		
		// Called after setOneTouchExpandable(true) above, because the divider creates its arrow
		// buttons only for a one-touch-expandable pane and the reflective lookup needs them.
		addSplitPaneListener(sp_PinoutAndSystemViews);
		
		PinoutAndSystemViews.add(sp_PinoutAndSystemViews, BorderLayout.CENTER);
	
	}

	/**
	 * Look for leftButton and rightButton in <code>BasicSplitPaneDivider</code>
	 * and link them to the custom method <code>buttonClicked</code>
	 * @param splitPane - The spit pane to which you want to add the listener
	 */
	private void addSplitPaneListener(JSplitPane splitPane) {
		this.addSplitPaneListener("leftButton", splitPane);
		this.addSplitPaneListener("rightButton", splitPane);
	}
	
	/**
	 * Method which looks dynamically for leftButton or rightButton in <code>BasicSplitPaneDivider</code> and link them to the custom method
	 * @param button - The button to look for: can be 'leftButton' or 'rightButton'
	 */
	private void addSplitPaneListener(String button, JSplitPane splitPane) {
		try {
			// Reflection is used because leftButton and rightButton are not public in
			// BasicSplitPaneDivider; setAccessible opens the field. Any lookup or access failure
			// is caught, leaving that arrow without the extra listener.
			Field field = BasicSplitPaneDivider.class.getDeclaredField(button);
			
			field.setAccessible(true);
			
			JButton onetouchButton = (JButton) field.get(((BasicSplitPaneUI) splitPane.getUI()).getDivider());
			
			// The action command is the field name, but buttonClicked does not read it, so both
			// arrows get the same handling.
			onetouchButton.setActionCommand(button);
			
	
			// Added alongside the arrow's own one-touch listener, so the usual divider movement
			// still happens as well.
			onetouchButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					buttonClicked(e);
				}
			});
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e1) {
	
		}
	}
	
	/**
	 * Custom method to link to left and right buttons
	 * @param e - Information about the event
	 */
	private void buttonClicked(ActionEvent e) {
		// Acts only when the pane is already collapsed to one side, whichever arrow was clicked.
		// From ratio 0 (system view only) it goes to 1.0 (pinout only), and from 1 back to 0, so
		// an arrow click swaps views. At a ratio in between nothing extra is done.
		if (ld_sp_PinoutSystem == 0) {
			setDividerPosition(sp_PinoutAndSystemViews, 1.0);
		}

		else if (ld_sp_PinoutSystem == 1) {
			setDividerPosition(sp_PinoutAndSystemViews, 0.0);

		}
	}

	private void createSystemOverview() {

		// Task 1 of the Configuration plugin supplies the block diagram. This view listens on its
		// scroll pane, so preferredSize and ancestor events from it reach propertyChange.
		p_blockDiagram = (JPanel)pl_ipmanager.getSpecificTask(1, null);
		p_blockDiagram.setMinimumSize(new Dimension(0, 0));

		sp_systemViewPanel = new STScrollPane(p_blockDiagram);
		sp_systemViewPanel.addPropertyChangeListener(this);
		}
	



	private void createModeAndConfigPanel() {
			

		// Builds the left column: a title bar that truncates long titles, then a vertical split
		// with the mode panel on top and the configuration tab below. The configuration content is
		// added later by setIPConfigPanel.
		ModeAndConfigPanel = new JPanel(new BorderLayout());
		
		titleModeAndConfigPanel = new JPanel();
		titleModeAndConfigLabel = new JLabel("Mode and Configuration");
		initTitleModeAndConfigLabel = new JLabel();
		titleModeAndConfigPanel.add(titleModeAndConfigLabel);
		titleModeAndConfigPanel.addComponentListener(cl_titleModeConfigPanel);
		ModeAndConfigPanel.add(titleModeAndConfigPanel, BorderLayout.NORTH);
		
		tabModePanel = new JPanel(new BorderLayout());
		tabModePanel.setMinimumSize(new Dimension(0, 0));
		tabModePanel.setBackground(STGraphicChart.getWhiteBackgroundColor());

		// Pinout task 3, called with false, returns the mode panel. Its preferred height is later
		// compared with its insets to decide whether there is any mode content.
		ModePanel = (JPanel) pl_pinout.getSpecificTask(3, false);
					
		tabModePanel.add(ModePanel, BorderLayout.CENTER);

		titleModePanel = new JPanel(new BorderLayout());
		titleModePanel.setBackground(STGraphicChart.DarkGray.getColor());
		titleModeLabel = new JLabel("Mode ");
		titleModeLabel.setForeground(STGraphicChart.WhiteFG.getColor());
		titleModePanel.add(titleModeLabel, BorderLayout.CENTER);
		titleModeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		tabModePanel.add(titleModePanel, BorderLayout.NORTH);
		// Both tabs report property changes here, so their preferredSize changes also move the
		// outer divider.
		tabModePanel.addPropertyChangeListener(this);
		
		tabConfigPanel = new JPanel(new BorderLayout());
		tabConfigPanel.setMinimumSize(new Dimension(0, 0));
		tabConfigPanel.setBackground(STGraphicChart.getWhiteBackgroundColor());
		
		titleConfigPanel = new JPanel(new BorderLayout());
		titleConfigPanel.setBackground(STGraphicChart.DarkGray.getColor());
		titleConfigLabel = new JLabel("Configuration ");
		titleConfigLabel.setForeground(STGraphicChart.WhiteFG.getColor());
		titleConfigPanel.add(titleConfigLabel, BorderLayout.CENTER);
		titleConfigLabel.setHorizontalAlignment(SwingConstants.CENTER);
		tabConfigPanel.add(titleConfigPanel, BorderLayout.NORTH);
		tabConfigPanel.addPropertyChangeListener(this);
		sp_ModeConfig = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		// When the divider reaches the top (ratio 0, no mode shown), the zero ratio is applied
		// again after pending events, which also sets resize weight 0 so the mode panel stays
		// collapsed. Other positions are only recorded.
		sp_ModeConfig.addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY,
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent pce) {
						getModeConfigDividerLocation();
						log.debug(("sp_ModeConfig - pce.getPropertyName() : " + pce.getPropertyName())
								+ ld_sp_ModeConfig);
						if (ld_sp_ModeConfig == .0) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									setDividerPosition(sp_ModeConfig, ld_sp_ModeConfig);
								}
							});
						}
					}
				});
		sp_ModeConfig.setTopComponent(tabModePanel);
		sp_ModeConfig.setBottomComponent(tabConfigPanel);
		
		ModeAndConfigPanel.add(sp_ModeConfig, BorderLayout.CENTER);

		}
	
	/**
	 * Set the divider location 
	 * @param loc1	peripheral selection panel divider
	 * @param loc2	Mode and configuration panel divider
	 * @param loc3	Mode and configuration / pinout and system view divider
	 * @param loc4	Pinout and system view divider
	 */
	private void setDividersLocation(double loc1, double loc2, double loc3, double loc4) {
		// Each move is queued separately, so they run after the current event in this order:
		// pinout/system, column/pinout-system, mode/configuration, then the outer divider. Ratios
		// go through setDividerPosition, which clamps them to 0..1 and sets the matching resize
		// weight.
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(sp_PinoutAndSystemViews, loc4);
						}
					});
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(sp_ModeConf_PinoutSystem, loc3);
						}
					});
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(sp_ModeConfig, loc2);
						}
					});
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(mainSplitPanel, loc1);
						}
					});
	}
	
	/**
	 * Set the divider location 
	 * @param loc1	peripheral selection panel divider
	 * @param loc2	Mode and configuration panel divider
	 * @param loc3	Mode and configuration / pinout and system view divider
	 * @param loc4	Pinout and system view divider
	 */
	private void setDividersLocation(int loc1, int loc2, int loc3, int loc4) {
		// Pixel positions. Unlike the ratio overload, these leave the resize weights unchanged,
		// and negative values become 0.
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(sp_PinoutAndSystemViews, loc4);
						}
					});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The column divider is left alone when the stored pixel value is 0 or equals the
				// pane width less its divider size. For example, in a 1000 pixel pane with a 10
				// pixel divider, 0 and 990 are skipped and 450 is applied.
				if (loc3 != 0 && (loc3 != sp_ModeConf_PinoutSystem.getWidth() - sp_ModeConf_PinoutSystem.getDividerSize())) {
					setDividerPosition(sp_ModeConf_PinoutSystem, loc3);
				}
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(sp_ModeConfig, loc2);
						}
					});
		SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							setDividerPosition(mainSplitPanel, loc1);
						}
					});
	}
	
	/**
	 * Store the mode/configuration divider location as a ratio of sp_ModeConfig height
	 */
	private double getModeConfigDividerLocation() {
		// The pixel location is kept in ld_sp_ModeConfig_int alongside the ratio.
		ld_sp_ModeConfig_int = sp_ModeConfig.getDividerLocation();
			// In the top half, half the divider size is added before dividing by the pane height;
			// in the bottom half, the whole divider size is added. For a 600 pixel pane with a 10
			// pixel divider, location 200 gives 205/600 = 0.3417, rounded to 0.34. Location 590
			// gives 600/600 = 1.0. Location 0 gives 5/600 = 0.008, which normalizeLocation snaps
			// to 0.
			if (ld_sp_ModeConfig_int <=  sp_ModeConfig.getSize().height / 2) {
				ld_sp_ModeConfig = (double) (ld_sp_ModeConfig_int + (sp_ModeConfig.getDividerSize() / 2)) / sp_ModeConfig.getSize().height;
			}
			else {
				ld_sp_ModeConfig = (double) (ld_sp_ModeConfig_int + sp_ModeConfig.getDividerSize()) / sp_ModeConfig.getSize().height;
			}
			ld_sp_ModeConfig = normalizeLocation(ld_sp_ModeConfig);
		return ld_sp_ModeConfig;
	}


	/**
	 * Store the pinoutSystem divider location with mainPinOutPanel
	 */
	private double getPinoutSystemDividerLocation() {
		ld_sp_PinoutSystem_int = sp_PinoutAndSystemViews.getDividerLocation();
		if (ld_sp_PinoutSystem_int != 0) {
			if (sp_PinoutAndSystemViews.getSize().width != 0) {
				// The ratio is taken over the width less the divider size, the range that
				// setDividerLocation(double) uses, so that setting it back keeps the divider in
				// place and a divider pushed to the right edge gives a ratio of 1. For example, a
				// location of 790 with an 8 pixel divider in an 800 pixel pane gives 790/792 =
				// 0.9975, which rounds to 1.0.
				ld_sp_PinoutSystem = (double)ld_sp_PinoutSystem_int / (sp_PinoutAndSystemViews.getSize().width - sp_PinoutAndSystemViews.getDividerSize());
			}
		}
		else {
			// A location of 0 gives ratio 0 when the pane has a width. With width 0, in either
			// branch, the previous ratio is kept and only re-normalized.
			if  (sp_PinoutAndSystemViews.getSize().width != 0) {
				ld_sp_PinoutSystem = (double)ld_sp_PinoutSystem_int / sp_PinoutAndSystemViews.getSize().width;
			}
		}
		ld_sp_PinoutSystem = normalizeLocation(ld_sp_PinoutSystem);
		return ld_sp_PinoutSystem;
	}
	
	/**
	 * Get divider location
	 * @return  ld_sp_ModeConf_PinoutSystem, divider location
	 */
	private double getModeConfigPinoutSystemDividerLocation() {
		// For a 1200 pixel pane with an 8 pixel divider, location 532 gives (532 + 8) / 1200 =
		// 0.45. A location of 0 is taken as collapsed and stored as exactly 0, without dividing.
		ld_sp_ModeConf_PinoutSystem_int = sp_ModeConf_PinoutSystem.getDividerLocation();
		if (ld_sp_ModeConf_PinoutSystem_int != 0) {
			ld_sp_ModeConf_PinoutSystem = (double)(ld_sp_ModeConf_PinoutSystem_int + sp_ModeConf_PinoutSystem.getDividerSize()) / sp_ModeConf_PinoutSystem.getSize().width;
			ld_sp_ModeConf_PinoutSystem = normalizeLocation(ld_sp_ModeConf_PinoutSystem);
			}
		else { 
			ld_sp_ModeConf_PinoutSystem = 0;
		}
		return ld_sp_ModeConf_PinoutSystem;
		}
	
	/**
	 * Store the Periph and Mode Config panel divider location.
	 */
	private double getPeriphModeConfigDividerLocation() {
		// Same formula over the outer pane's width, with no zero check. Location 292 with an 8
		// pixel divider in a 1500 pixel pane gives 300/1500 = 0.2.
		ld_sp_Periph_ModeConfig_int = mainSplitPanel.getDividerLocation();
		 ld_sp_Periph_ModeConfig = (double) (ld_sp_Periph_ModeConfig_int  + mainSplitPanel.getDividerSize()) / mainSplitPanel.getSize().width;
		ld_sp_Periph_ModeConfig = normalizeLocation(ld_sp_Periph_ModeConfig);
		return ld_sp_Periph_ModeConfig;
	}
			
	/**
	 * Calculate the dividers default location, or the init location when no IP is selected
	 *  
	 */
	private void getDividersDefaultLocation() {
	// Defaults apply only while an IP configuration panel is set and instanceIPName is not the
	// empty string. Otherwise the init layout is used, which collapses the mode/configuration
	// column.
	if (ipConfigPanel!= null && !"".equals(instanceIPName)) {
			// Get location for Periph panel
			widthSelectionPanel = selectionPanel.getPreferredSize().width;
			// The selection panel gets its preferred width: 300 of a 1500 pixel DimX gives 0.2,
			// and the pixel value is that width itself.
			ld_sp_Periph_ModeConfig = (double) widthSelectionPanel/ DimX;
			ld_sp_Periph_ModeConfig_int = widthSelectionPanel;
			// Get location for Config Panel
					manageModeConfigPanelInit();
					// Divider ModeConfig/system view
					if (MainPanel.isIdeMode()) {
						// The mode/configuration column takes 35% of the width inside the IDE and
						// 45% standalone. The pinout/system divider goes to 1, so only the pinout
						// view shows.
						ld_sp_ModeConf_PinoutSystem = DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM_FOR_CUBEIDE;
						ld_sp_ModeConf_PinoutSystem_int = (int) (DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM_FOR_CUBEIDE * DimX);
					}
					else { 
						ld_sp_ModeConf_PinoutSystem = DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM;
						ld_sp_ModeConf_PinoutSystem_int = (int)  (DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM * DimX);

					}
					// Divider Pinout system view
						ld_sp_PinoutSystem = INIT_LD_SP_PINOUTSYSTEM;
						ld_sp_PinoutSystem_int = (int) (INIT_LD_SP_PINOUTSYSTEM * DimX);
	}
	else {
		ResetInitLayout();
	}
	}
	
	/**
	 * Init layout: mode/configuration column collapsed to 0, its inner split at half, and pinout
	 * only (ratio 1). Pixel values use DimY for the vertical split and DimX otherwise; for
	 * example, 0.5 * 800 = 400.
	 */
	private void getDividersInitLocation() {
			// Get location for Periph panel
			widthSelectionPanel = selectionPanel.getPreferredSize().width;
			ld_sp_Periph_ModeConfig = (double) widthSelectionPanel/ DimX;
				// Get location for Config Panel
				ld_sp_ModeConfig = INIT_LD_SP_MODECONFIG;
				// Divider ModeConfig/system view
				ld_sp_ModeConf_PinoutSystem = INIT_LD_SP_MODECONF_PINOUTSYSTEM;
				// Divider Pinout system view
				ld_sp_PinoutSystem = INIT_LD_SP_PINOUTSYSTEM;
				
				ld_sp_Periph_ModeConfig_int = widthSelectionPanel;
				ld_sp_ModeConfig_int = (int)  (INIT_LD_SP_MODECONFIG * DimY);
				ld_sp_ModeConf_PinoutSystem_int = (int) (INIT_LD_SP_MODECONF_PINOUTSYSTEM * DimX);
				ld_sp_PinoutSystem_int =  (int) (INIT_LD_SP_PINOUTSYSTEM * DimX);
	}
	

	/**
	 * Compute the initial mode/configuration divider location,
	 * collapsing the mode panel when it has no content.
	 */
	private void manageModeConfigPanelInit() {
		// A mode panel whose preferred height is no more than its top plus bottom insets has no
		// content, so the split collapses to 0 and no_mode is set. Otherwise the split starts at
		// half the current pane height. The remembered _prec value is reset to half either way, in
		// pixels from the current height, or from DimY before the pane has a height. no_mode is
		// not cleared here.
		heightModePanel = ModePanel.getPreferredSize().height;
		ld_sp_ModeConfig_prec = INIT_LD_SP_MODECONFIG;
		if (sp_ModeConfig.getHeight()!=0) {
			ld_sp_ModeConfig_prec_int = (int) (INIT_LD_SP_MODECONFIG * sp_ModeConfig.getHeight());
		}
		else {
			ld_sp_ModeConfig_prec_int = (int) (INIT_LD_SP_MODECONFIG * DimY);
		}
		if (heightModePanel <= ModePanel.getInsets().top + ModePanel.getInsets().bottom) {
			ld_sp_ModeConfig = .0;
			ld_sp_ModeConfig_int = 0;
			no_mode= true;
		}
		else {
			ld_sp_ModeConfig = INIT_LD_SP_MODECONFIG;
			// If the pane has no height yet, this pixel value is 0 while the ratio is 0.5.
			ld_sp_ModeConfig_int = (int) (INIT_LD_SP_MODECONFIG * sp_ModeConfig.getHeight());
		}
	}
	
	/**
	 * Restore the saved mode/configuration divider location,
	 * collapsing the mode panel when it has no content.
	 */
	private void manageModeConfigPanel() {
		// Restores the remembered _prec split and clears no_mode when mode content exists; with an
		// empty mode panel it collapses the split to 0. For example, insets of 2 and 2 with a
		// preferred height of 4 count as empty.
		heightModePanel = ModePanel.getPreferredSize().height;
				if (heightModePanel <= ModePanel.getInsets().top + ModePanel.getInsets().bottom) {
				ld_sp_ModeConfig_int = 0;
				ld_sp_ModeConfig = .0;
				no_mode= true;
				}
				else {
					// Divider ModeConfig view/
					ld_sp_ModeConfig = ld_sp_ModeConfig_prec;
					ld_sp_ModeConfig_int = ld_sp_ModeConfig_prec_int;
					no_mode = false;
				}
	}
	
	/**
	 * Listener for pinout/system view button
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Toggles are recognised by their text. The divider moves only when it sits at the
		// opposite edge: pinout clicked at ratio 0 goes to 1.0, and system clicked at ratio 1 goes
		// to 0. The stored ratio and pixel values are updated inside the queued task. A click on
		// the view already shown, like the syncing clicks from cl_sp_PinoutAndSystemViews, moves
		// nothing.
		if (e.getSource() instanceof STToggleButton) {
			STToggleButton btn = (STToggleButton) e.getSource();
			if (btn.getText().equals(PinoutViewButtonCte) || btn.getText().equals(SystemViewButtonCte)) {
				if (ld_sp_PinoutSystem == 0 && btn.getText().equals(PinoutViewButtonCte)) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							ld_sp_PinoutSystem = 1;
							ld_sp_PinoutSystem_int = (int) (ld_sp_PinoutSystem * DimX);
							setDividerPosition(sp_PinoutAndSystemViews, 1.0);
							
						}
					});
				}
				else if (ld_sp_PinoutSystem == 1 && btn.getText().equals(SystemViewButtonCte)) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							ld_sp_PinoutSystem = 0;
							ld_sp_PinoutSystem_int = 0;
							setDividerPosition(sp_PinoutAndSystemViews, ld_sp_PinoutSystem);
						}
					});
				}
			}
		}
	}

	@Override
	public void addToToolBar(IPluginToolBar clToolBar) {
		// Nothing to do
	}


	@Override
	public void addToMenuBar(IPluginMenuBar clMainMenu) {
		// Nothing to do
	}
	/**
	 * Name of the previous property event, so that a run of consecutive ancestor events calls
	 * Configuration task 3 only once.
	 */
	private String lastEvent = "";
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		log.debug("Start propertyChange PinoutAndConfigurationView : " + evt.getPropertyName());
		if (evt.getPropertyName().equals("ancestor") && !lastEvent.equals("ancestor")) {
			pl_ipmanager.getSpecificTask(3,null);
		}
		lastEvent = evt.getPropertyName();
		// A preferredSize change from any listened source moves the outer divider, after pending
		// events, to the selection panel's preferred width in pixels.
		if (evt.getPropertyName().equals("preferredSize")) {
			SwingUtilities.invokeLater(new Runnable() {
			public void run() {
			widthSelectionPanel = selectionPanel.getPreferredSize().width;
			ld_sp_Periph_ModeConfig = (double) widthSelectionPanel/ DimX;
			setDividerPosition(mainSplitPanel, widthSelectionPanel);
			}
		});
		}
		final String propertyName = evt.getPropertyName();
		if (evt.getSource() instanceof Mcu || evt.getSource() instanceof MxSystem || 
				evt.getSource() instanceof ComponentListener || evt.getSource() instanceof JPanel ||
				evt.getSource() instanceof SinglePeripheralPanel) {
			switch (propertyName) {
			// A new project empties the configuration tab down to its title and returns to the
			// init layout.
			case "EventMxSystemChangeProject":
				tabConfigPanel.removeAll();
				tabConfigPanel.add(titleConfigPanel, BorderLayout.NORTH);
				tabConfigPanel.revalidate();
				tabConfigPanel.repaint();
				ResetInitLayout();
				break;
			case "EventMxSystemCloseProject":
				setModeAndConfigLabel();
				break;
			case "EventGuiConfigurationError":
				// Set the error icon to plugin
				if (evt.getNewValue().equals(true)) {
					setPluginError(true);
				} else {
					setPluginError(false);
				}
				break;
			case "EventGuiIPSelected":
				setModeAndConfigLabel();
				modeConfigHeight_init = sp_ModeConfig.getHeight();
				modeConfigSystemPinoutWidth_init =  sp_ModeConf_PinoutSystem.getWidth();
				break;
			case "EventGuiStatus":
				// Set the IP configuration panel
				if (evt.getOldValue().equals("UpdatepanelConfig")) {
					getIPname();
					setIPConfigPanel((JPanel) evt.getNewValue());
				}	
				if (evt.getOldValue().equals("NoIPSelected")) {
					ResetInitLayout();
				}
				break;
	
			default:
				break;
			}
			
		}
		log.debug("End propertyChange PinoutAndConfigurationView : " + evt.getPropertyName());

	}
	
	/**
	 * Get the name of the selected IP for the title
	 */
	private void getIPname() {
		// Pinout task 5 with false returns the selected IP's name as a String, or null, which is
		// stored as the empty string.
		Object ipNameObj =pl_pinout.getSpecificTask(5,false);
		instanceIPName = "";
		if (ipNameObj != null) {
			instanceIPName = (String) ipNameObj;
		}
	}
	
	private void setModeAndConfigLabel() {
		getIPname();
		titleModeAndConfigLabel.setText(instanceIPName + " Mode and Configuration");
		initTitleModeAndConfigLabel.setText(titleModeAndConfigLabel.getText());
		// The full title is measured in a throwaway panel, so its preferred width is known even
		// while the visible label is truncated. cl_titleModeConfigPanel compares that width with
		// the column width.
		JPanel initTitleModeAndConfigPanel = new JPanel();
		initTitleModeAndConfigPanel.add(initTitleModeAndConfigLabel);
		initTitleModeAndConfigLabelLength = initTitleModeAndConfigPanel.getPreferredSize().width;
		
	}

	
	/**
	 * Set the IP Configuration panel and resize panel-
	 * @param createdIpPanel
	 */
	private void setIPConfigPanel(JPanel createdIpPanel) {
		// removeAll also drops the title bar, so it is added back after the new panel.
		ipConfigPanel = createdIpPanel;
		tabConfigPanel.removeAll();
		ipConfigPanel.setBackground(STGraphicChart.getWhiteBackgroundColor());
		tabConfigPanel.add(ipConfigPanel, BorderLayout.CENTER);
		tabConfigPanel.add(titleConfigPanel, BorderLayout.NORTH);
		// After an init reset, default ratios are computed and applied as ratios. The remembered
		// _prec values are refreshed, the mode split only when there is mode content, and
		// layout_init is cleared.
		if(layout_init) {
			manageModeConfigPanelInit();
			// Divider ModeConfig view/system view
			if (MainPanel.isIdeMode()) {
				ld_sp_ModeConf_PinoutSystem = DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM_FOR_CUBEIDE;
				ld_sp_ModeConf_PinoutSystem_int = (int) (DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM_FOR_CUBEIDE * DimX);
			}
			else { 
				ld_sp_ModeConf_PinoutSystem = DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM;
				ld_sp_ModeConf_PinoutSystem_int = (int)  (DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM * DimX);
			}
			ld_sp_ModeConf_PinoutSystem_prec = ld_sp_ModeConf_PinoutSystem;
			ld_sp_PinoutSystem_prec = ld_sp_PinoutSystem;
			ld_sp_PinoutSystem_prec_int = ld_sp_PinoutSystem_int;
			if (!no_mode) {
				ld_sp_ModeConfig_prec = ld_sp_ModeConfig;
				ld_sp_ModeConfig_prec_int = ld_sp_ModeConfig_int;
			}
			// The outer ratio is read from the current divider position rather than from the
			// selection panel's width.
			getPeriphModeConfigDividerLocation();
			setDividersLocation(ld_sp_Periph_ModeConfig, ld_sp_ModeConfig, ld_sp_ModeConf_PinoutSystem, ld_sp_PinoutSystem);
			layout_init = false;
		}
		else {
			// The current positions are read back. The mode/configuration split is remembered
			// unless it is collapsed for lack of mode content. manageModeConfigPanel then picks
			// between that remembered split and a collapse for the new panel.
			getPeriphModeConfigDividerLocation();
			getModeConfigPinoutSystemDividerLocation();
			ld_sp_ModeConf_PinoutSystem_prec = ld_sp_ModeConf_PinoutSystem;
			getModeConfigDividerLocation();
			if (!no_mode) {
				ld_sp_ModeConfig_prec_int = ld_sp_ModeConfig_int;
				ld_sp_ModeConfig_prec = ld_sp_ModeConfig;
			}
			manageModeConfigPanel();
			// Pixel values put the dividers back where they were before the swap. The
			// pinout/system value is the one last stored by its divider listener or a view toggle.
			setDividersLocation(ld_sp_Periph_ModeConfig_int, ld_sp_ModeConfig_int, ld_sp_ModeConf_PinoutSystem_int, ld_sp_PinoutSystem_int);
		}
		// From here the column cannot be dragged narrower than MIN_WIDTH_MODECONFIG;
		// ResetInitLayout sets the minimum back to 0 so the column can collapse again.
		ModeAndConfigPanel.setMinimumSize(new Dimension(MIN_WIDTH_MODECONFIG, 0));
		tabConfigPanel.revalidate();
		tabConfigPanel.repaint();
	}


	@Override
	public boolean isVisible() {
		return true;
	}


	@Override
	public void resize() {
		// Pinout task 6 is run first. With mode content, a resize weight of 0.5 splits extra
		// height evenly between mode and configuration. The column divider's one-touch restore
		// position becomes 45% of the current width, for example 540 for 1200 pixels.
		pl_pinout.getSpecificTask(6, null);
		if (! no_mode) {
			sp_ModeConfig.setResizeWeight(0.5);
		}
		getPeriphModeConfigDividerLocation();
		sp_ModeConf_PinoutSystem.setLastDividerLocation((int) (DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM * sp_ModeConf_PinoutSystem.getWidth()));
	}


	@Override
	public Object getSpecificTask(int iTypeTask, Object clParamTask) {
		
		// Task 1 shows the pinout view and task 2 the system view by clicking the matching toggle,
		// which goes through actionPerformed. getUI must have created the toggles first, and every
		// task returns null.
		switch (iTypeTask) {
		case 1:
			b_pinoutView.doClick();
			break;
			case 2:
				b_systemView.doClick();
				break;
			default:
				break;
		}
		return null;
	}


	/**
	 * Generate a pdf report.
	 * 
	 * @param document	The PDF document to be completed. 
	 * @param chapterNb Number of the chapter within the PDF document
	 * @return 			the result of the report generation
	 */
	@Override
	public int generatePdfReport(Document document, int chapterNb) {
		
		
		// Delegates to Report with the pinout panel from pinout task 4.
		return Report.generatePdf(document, chapterNb,(PinOutPanel)pl_pinout.getSpecificTask(4, null));
	}



	@Override
	public boolean generateTextReport(PrintWriter out) {
		//~ -- Generating the report
		out.println("PERIPHERALS\tMODES\tFUNCTIONS\tPINS");

		// First table: one row per signal, giving the peripheral label, mode, signal name and the
		// name of the pin the signal is mapped to.
		List<Peripheral> periphs = MxSystem.getMxMcu().getPeripherals();

		for (Peripheral periph : periphs) {
			String   periphName;
			String   pinName;
			String   sigName;

			List<Mode> subPeriphs = periph.getModes();

			for (Mode subperiph : subPeriphs) {
				// Modes for which isForeFatherMode is true are labelled instance:mode, and others
				// by the instance name alone. Each mode of getModesSet then contributes one row
				// per signal.
				if (subperiph.isForeFatherMode()) {
					periphName = periph.getInstanceName() + ":" + subperiph.getName();
				} else {
					periphName = periph.getInstanceName();
				}

				List<Mode> modes = subperiph.getModesSet();

				for (Mode mode : modes) {
					List<Signal> functions = mode.getSignals();

					for (Signal sig : functions) {
						sigName = sig.getName();

						Pin pin = sig.getMappedPin();

						pinName = pin.getName();

						out.println(periphName + "\t" + mode.getName() + "\t" + sigName + "\t" + pinName);
					}
				}
			}
		}

		// Three blank lines separate the peripheral table from the pin table.
		out.println();
		out.println();
		out.println();
		out.println("Pin Nb\tPINs\tFUNCTIONs\tLABELs");

		List<Pin> pins = MxSystem.getMxMcu().getPins();

		for (Pin pin : pins) {
			// Only pins that are not free are listed. A trailing * marks a pin whose
			// isSingleMapped is true, and its mapped signal names are joined with single spaces.
			if (!pin.isFree()) {
				String pinName;

				if (pin.isSingleMapped()) {
					pinName = pin.getName() + "*";
				} else {
					pinName = pin.getName();
				}

				String pinPos = pin.getPosition();

				String allSignals = "";
				List<Signal> signals = pin.getMappedSignals();

				for (Signal sig : signals) {
					if (allSignals.isEmpty()) {
						allSignals = sig.getName();
					} else {
						allSignals = allSignals + " " + sig.getName();
					}
				}

				out.println(pinPos + "\t" + pinName + "\t" + allSignals + "\t" + pin.getPinLabel());
			}
		}

		return true;
	}


	@Override
	public void addToOutputTab(JTabbedPane outputTab) {
		// nothing to do

	}


		
@Override
public void skipToError(String error) {
	// nothing to do
	
}


/**
 * Debug entry point: starts the main application, then creates this view through its no-argument
 * constructor and registers it as a debug plugin view. If creation fails, the error is logged and
 * nothing is registered.
 */
public static void main(String[] args) {
	Object clObject = null;
	MicroXplorer.main(args);
	
	try {
		clObject = PinoutAndConfigurationView.class.newInstance(); // instanciate plugin !
	}catch(InstantiationException | IllegalAccessException ex) {
		log.fatal("Exception caught",ex);
	}			
	if (clObject != null){
		PluginManage.addDebugPluginView((PluginView) clObject);
	}
}

/**
 * Makes the top scroll pane visible and starts a new session on undoRedoMgr.
 */
public void activatePlugin() {
	PinoutTopScrollPane.setVisible(true);
	undoRedoMgr.startSession();
}
public void deactivatePlugin() {
	PinoutTopScrollPane.setVisible(false);
	// Fires the leave event with the string "null" as old value and the selected IP name as new
	// value.
	MxSystem.getMxSystem().firePropertyChange("EventGuiLeavePinoutAndConfiguration","null",instanceIPName);
	}


	/**
	 * Action listener to restore the default IP configuration
	 */
	private ActionListener clRestoreDefaultConfigListener = new ActionListener(){
		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent clActionEvent){
			// The old value carries the IP name whose configuration is restored; the new value is
			// the string "null".
			MxSystem.getMxSystem().firePropertyChange("Event_PluginMaster_Restore",instanceIPName,"null");
		}
	};

	
	/**
	 * Action listener to configure thirds parties 
	 */
	private ActionListener clThirdParties = new ActionListener() {
		
		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent clActionEvent) {
			// Nothing happens when the ThirdParty plugin is absent. Analytics task 0 is notified
			// first, only if that plugin exists, and then ThirdParty task 11 runs.
			PluginView thirdPartyPlugin = STM32CubeMX.getIMainFrame().getMainPanel().getPlugin("ThirdParty");
			if (thirdPartyPlugin != null) {
			  PluginView analytics = PluginManage.getPlugin("AnalyticsPlugin");
				if (analytics != null) {
					analytics.getSpecificTask(0, "selectAdditionalSw");
			}
			thirdPartyPlugin.getSpecificTask(11, null);
			}
		}
	};
	
	/**
	 * Action listener to Manage Software packs
	 */
	private ActionListener clManageSWPacks = new ActionListener() {
		
		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent clActionEvent) {
			// Runs Updater task 29 when that plugin is present.
			PluginView updaterPlugin = STM32CubeMX.getIMainFrame().getMainPanel().getPlugin("Updater");
			if (updaterPlugin != null) {
	            updaterPlugin.getSpecificTask(29, null);
			}
		}
	};
	
	/**
	 * Action listener to reset layout on event
	 */
	private ActionListener clResetLayoutListener = new ActionListener() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void actionPerformed(ActionEvent clActionEvent) {
			ResetLayout();
		}
	};

	/**
	 * Enable the view buttons only when one view is fully shown,
	 * and keep their selection in sync with the divider location.
	 */
	private ComponentListener cl_sp_PinoutAndSystemViews = new ComponentListener() {
		// With the divider strictly between the edges, both toggles are disabled. At an edge they
		// are enabled, and the toggle for the shown view is clicked if not already selected: ratio
		// 0 selects the system view and ratio 1 the pinout view. That click reaches
		// actionPerformed but moves nothing, since the divider already sits at the matching edge.
		public void componentResized(ComponentEvent e) {
				if ((ld_sp_PinoutSystem != 0 && ld_sp_PinoutSystem != 1)) {
					b_pinoutView.setEnabled(false);
					b_systemView.setEnabled(false);
				}
				else {
					b_pinoutView.setEnabled(true);
					b_systemView.setEnabled(true);
					if (ld_sp_PinoutSystem == 0) {
						if (!b_systemView.isSelected()) {
							b_systemView.doClick();
						}
					}
					else {
						if (!b_pinoutView.isSelected()) {
							b_pinoutView.doClick();
					}
					}
				}
			}
				// Same logic as componentResized, run when the divider component moves.
				@Override
				public void componentMoved(ComponentEvent e) {
					if ((ld_sp_PinoutSystem != 0 && ld_sp_PinoutSystem != 1)) {
						b_pinoutView.setEnabled(false);
						b_systemView.setEnabled(false);
					}
					else {
						b_pinoutView.setEnabled(true);
						b_systemView.setEnabled(true);
						if (ld_sp_PinoutSystem == 0) {
							if (!b_systemView.isSelected()) {
								b_systemView.doClick();
							}
						}
						else {
							if (!b_pinoutView.isSelected()) {
								b_pinoutView.doClick();
						}
						}
					}
				}			

	
		@Override
		public void componentShown(ComponentEvent e) {
		}

	

		@Override
		public void componentHidden(ComponentEvent e) {
		}
	};
		
		/**
		 * Update configuration title label with the Name of the selected IP in case is truncated
		 * called each time the user resize a divider.
		 */
		private ComponentListener cl_titleModeConfigPanel = new ComponentListener() {
		
			@Override
			public void componentResized(ComponentEvent e) {
				// The column's width, not the title panel's own, is compared with the measured
				// full title. If the title is too wide, its last NB_CHAR_TRUNCATED_IPNAME
				// characters are cut, "..." is appended, and the full text becomes the tooltip. A
				// title is at least 23 characters long, so the cut never runs past the start; IP
				// name "ABC" gives 26 characters, cut to "ABC Mo...". If it fits, the full text is
				// restored.
				int currentTitleLengthPanel = ModeAndConfigPanel.getWidth();
				if (initTitleModeAndConfigLabelLength  > currentTitleLengthPanel) {
					titleModeAndConfigLabel.setToolTipText(initTitleModeAndConfigLabel.getText());
					String truncatedText = initTitleModeAndConfigLabel.getText().substring(0, 
							initTitleModeAndConfigLabel.getText().length() - NB_CHAR_TRUNCATED_IPNAME );
					truncatedText = truncatedText + "...";
					titleModeAndConfigLabel.setText(truncatedText);
					titleModeAndConfigPanel.removeAll();
					titleModeAndConfigPanel.add(titleModeAndConfigLabel);
					}
				else {
					titleModeAndConfigLabel.setText(initTitleModeAndConfigLabel.getText());
				}
			}
	
			@Override
			public void componentMoved(ComponentEvent e) {
			}

		
			@Override
			public void componentShown(ComponentEvent e) {
			}

		
			@Override
			public void componentHidden(ComponentEvent e) {
			}
		};

		/**
		 * Only logs resizes of the system view scroll pane.
		 */
		private ComponentListener comListPinoutAndSystemViews = new ComponentListener() {
			
			@Override
			public void componentResized(ComponentEvent e) {
				log.debug("Resize component");
				
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
			}
			
			@Override
			public void componentShown(ComponentEvent e) {
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
			}
		};

	@Override
	public void exit() {
		// When a temporary directory is set, each entry directly inside it is deleted first, since
		// File.delete removes a directory only when it is empty. The directory itself is deleted
		// last.
		if(pinoutCompatibleTempfile!=null){
			//deletes the temporary directory and all the directory content
			String[] entries = pinoutCompatibleTempfile.list();
			for(String s: entries){
				File currentFile = new File(pinoutCompatibleTempfile.getPath(),s);
				currentFile.delete();
			}
			pinoutCompatibleTempfile.delete();
		}
	}
	
	
	@Override
	public void saveConfig(String path) {
		// After the inherited save, the pinout panel saves its own settings, but only once getUI
		// has created it. The panel is fetched again through pinout task 4.
		super.saveConfig(path);
		
		if(PinoutPanel!=null){
			((PinOutPanel)pl_pinout.getSpecificTask(4, null)).saveConfig();
		}
	}
	
	
	
	@Override
	public void loadConfig(String path) {
		// Mirrors saveConfig: the inherited load runs first, then the pinout panel loads its
		// settings if it exists.
		super.loadConfig(path);
				
		if(PinoutPanel!=null){
			((PinOutPanel)pl_pinout.getSpecificTask(4, null)).loadConfig();
		}
	}
	
	/**
	 * Out-of-range ratios are clamped and logged. The resize weight is set to the same ratio, so
	 * extra space on later resizes is shared in that proportion and the ratio holds. At 1.0, all
	 * extra width goes to the left side, so a collapsed right side stays collapsed.
	 */
	private void setDividerPosition(JSplitPane splitPane, double location) {
		if (location < 0.0) {
			log.debug("Bad request to set divider to " + location + " -> forced to 0");
			location = 0.0;
		}
		if (location > 1.0) {
			log.debug("Bad request to set divider to " + location + " -> forced to 1");
			location = 1.0;
		}
		splitPane.setResizeWeight(location);
		splitPane.setDividerLocation(location);
	}
	
	/**
	 * Pixel version: negative values become 0, the resize weight is left unchanged, and no upper
	 * bound is applied.
	 */
	private void setDividerPosition(JSplitPane splitPane, int location) {
		if (location < 0) {
			log.debug("Bad request to set divider(int) to " + location + " -> forced to 0");
			location = 0;
		}
		splitPane.setDividerLocation(location);
	}
	
	/**
	 * Rounding to two decimals and snapping within 0.01 of an edge lets callers test for collapse
	 * with exact == 0 and == 1. For example, 0.9975 becomes 1.0, 0.344 becomes 0.34, and 0.012
	 * becomes 0.01 and then 0.0.
	 */
	private double normalizeLocation(double location) {
        // Always round the location value to 2 decimals
		location = Math.round(location * 100) / 100.0;
		// Snap values close to the edges
		if (location >= 0.99) {
			location = 1.0;
		}
		if (location <= 0.01) {
			location = 0.0;
		}
		return location;
	}
	
	/**
	 * Default share of the width for the mode/configuration column when standalone; the IDE value
	 * below is used when MainPanel.isIdeMode() is true.
	 */
	private static final double DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM = .45;
	//cubeide
	private static final double DEFAULT_LD_SP_MODECONF_PINOUTSYSTEM_FOR_CUBEIDE = .35;
	/**
	 * Init ratios: 0 collapses the mode/configuration column, 0.5 splits mode and configuration
	 * evenly, and 1 shows only the pinout view.
	 */
	private static final double INIT_LD_SP_MODECONF_PINOUTSYSTEM = 0;
	private static final double INIT_LD_SP_MODECONFIG = .5;
	private static final double INIT_LD_SP_PINOUTSYSTEM = 1;
	private static final int MIN_WIDTH_MODECONFIG = STGuiConst.resizeIntMin(315);
		/**
		 * Number of characters removed from the end of a title that is too wide for the column,
		 * before "..." is appended.
		 */
		private static final int NB_CHAR_TRUNCATED_IPNAME = 20;

}

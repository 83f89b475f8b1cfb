/*
 * Builds a fixed-layout Swing window. Its fields are prefilled from Config/config.properties under
 * the working directory. On Execute, the field values and checkbox states are copied into the
 * static fields of RequiredProperties, and ReadSsaIds is started with the comma-separated id text.
 * The constructor calls initialize before it reads the config, so every component exists before
 * setText or setSelected runs. Choosing TAFJ or TAFC loads a matching XPath file, and its values
 * replace the XPath fields that ReadProFile had read from config.properties.
 */
package com.cydafen.test;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * One instance owns the window; all run settings leave it through the static fields of
 * RequiredProperties rather than through return values.
 */
public class Gui {

	/**
	 * Parent of every message dialog shown by the constructor, the Execute handler and the two
	 * XPath loaders.
	 */
	private JFrame frame;
	private JTextField BrowserUrl;
	private JTextField FileName;
	private JTextField SSAIdsList;
	private JTextField RtcId;
	
	JComboBox<String> comboBox;
	private JCheckBox Ssacapture;
	private JCheckBox rdbtnSstCapture;
	private JCheckBox rdbtnSrCapture;
	private JRadioButton rdbtnTafj;
	private JCheckBox rdbtnRfCapture;
	private JRadioButton rdbtnTafc;
	private JCheckBox rdbtnFvCapture;
	private JCheckBox rdbtnSsfoCapture;
	private JCheckBox rdbtnSrSinglePage;
	/**
	 * Raw text of the SSA IDs field, captured during Execute validation and passed unchanged as
	 * the single argument to ReadSsaIds.main; "A1,B2" stays one string and is split there.
	 */
	private String SSARecordIds;
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the window on the event dispatch thread; if the constructor throws, the
		// trace is printed and the window is never made visible.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Gui window = new Gui();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Gui() {
		// Must come first: the config handling below calls setText and setSelected on components
		// that initialize creates.
		initialize();
		Properties prop = new Properties();
		
		String currDir = System.getProperty("user.dir");
		try {
			// The path is resolved against the working directory, not the class location.
			InputStream input = new FileInputStream(currDir+"/Config/config.properties");
			prop.load(input);	// Loading Properties file 
			input.close();
			// Reads the same file again into the RequiredProperties statics, including the browser
			// and XPath keys; its IOException also lands in this catch, but a NullPointerException
			// from a missing key leaves the constructor.
			RequiredProperties.ReadProFile();
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, " Unable to read Config File");
			// The window still opens, with its fields empty
			return;
		}
		
		// Every key read below except SSAid was already trimmed inside ReadProFile, so a missing
		// one would have thrown there; a missing SSAid makes its trim throw NullPointerException
		// outside the try, and main's catch prints it without showing the window.
		RequiredProperties.Username = prop.getProperty("Username").trim();
		RequiredProperties.Password = prop.getProperty("Password").trim();
		BrowserUrl.setText(prop.getProperty("T24Url").trim());
		SSAIdsList.setText(prop.getProperty("SSAid").trim());
		FileName.setText(prop.getProperty("FileName").trim());
		RtcId.setText(prop.getProperty("RtcId").trim());
		// Only the exact text "true" after trimming selects a box: " true " selects it, while
		// "True" or "yes" clears it. The same rule applies to each flag below.
		if(prop.getProperty("ssacapture").trim().equals("true")){
			Ssacapture.setSelected(true);
		}else{
			Ssacapture.setSelected(false);
		}
		if(prop.getProperty("sstcapture").trim().equals("true")){
			rdbtnSstCapture.setSelected(true);
		}else{
			rdbtnSstCapture.setSelected(false);
		}
		if(prop.getProperty("srcapture").trim().equals("true")){
			rdbtnSrCapture.setSelected(true);
		}else{
			rdbtnSrCapture.setSelected(false);
		}
		if(prop.getProperty("rfcapture").trim().equals("true")){
			rdbtnRfCapture.setSelected(true);
		}else{
			rdbtnRfCapture.setSelected(false);
		}
		if(prop.getProperty("fvcapture").trim().equals("true")){
			rdbtnFvCapture.setSelected(true);
		}else{
			rdbtnFvCapture.setSelected(false);
		}
		if(prop.getProperty("ssfocapture").trim().equals("true")){
			rdbtnSsfoCapture.setSelected(true);
		}else{
			rdbtnSsfoCapture.setSelected(false);
		}
		if(prop.getProperty("singlepagesr").trim().equals("true")){
			rdbtnSrSinglePage.setSelected(true);
		}else{
			rdbtnSrSinglePage.setSelected(false);
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setForeground(new Color(0, 0, 255));
		frame.setFont(new Font("Dialog", Font.BOLD, 12));
		frame.setBackground(Color.WHITE);
		frame.setTitle("Seat Documentation Tool");
		frame.getContentPane().setBackground(Color.WHITE);
		frame.setBounds(100, 100, 800, 800);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component sits where its setBounds puts it: labels in a
		// 210-pixel column at x 0, inputs starting at x 210, rows roughly 55 to 60 pixels apart.
		frame.getContentPane().setLayout(null);
		
		JLabel lblBrowser = new JLabel("Browser:");
		lblBrowser.setBounds(0, 3, 210, 40);
		lblBrowser.setHorizontalAlignment(SwingConstants.CENTER);
		lblBrowser.setForeground(SystemColor.textHighlight);
		lblBrowser.setBackground(Color.WHITE);
		lblBrowser.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(lblBrowser);
		
		comboBox = new JComboBox<>();
		comboBox.setBounds(210,3,210,40);
		comboBox.setBackground(Color.WHITE);
		comboBox.setForeground(SystemColor.textHighlight);
		// Colors are reset at paint time, after DefaultListCellRenderer has chosen them, so every
		// cell is drawn black on white, including the selected one.
		comboBox.setRenderer(new DefaultListCellRenderer() {
            public void paint(Graphics g) {
                 setBackground(Color.WHITE);
                 setForeground(Color.BLACK);
                 super.paint(g);
            }
       });
		
		comboBox.setFont(new Font("Tahoma", Font.BOLD, 18));
		// The first item added, chrome, becomes the selection by default; the browser key from the
		// config does not preselect anything here.
		comboBox.addItem("chrome");
		comboBox.addItem("firefox");
		frame.getContentPane().add(comboBox);
		
		
		JLabel lblT24BrowserUrl = new JLabel("T24 Browser URL:");
		lblT24BrowserUrl.setBounds(0, 60, 210, 40);
		lblT24BrowserUrl.setHorizontalAlignment(SwingConstants.CENTER);
		lblT24BrowserUrl.setForeground(SystemColor.textHighlight);;
		lblT24BrowserUrl.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(lblT24BrowserUrl);
		
		BrowserUrl = new JTextField();
		BrowserUrl.setBounds(210,60,420,40);
		frame.getContentPane().add(BrowserUrl);
		BrowserUrl.setFont(new Font("Tahoma", Font.PLAIN, 20));
		BrowserUrl.setColumns(10);
		
		JLabel lblSsaIds = new JLabel("SSA IDs:");
		lblSsaIds.setBounds(0,120,210,40);
		lblSsaIds.setHorizontalAlignment(SwingConstants.CENTER);
		lblSsaIds.setForeground(SystemColor.textHighlight);;
		lblSsaIds.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(lblSsaIds);
		
		SSAIdsList = new JTextField();
		SSAIdsList.setBounds(210,120,210,40);
		SSAIdsList.setFont(new Font("Tahoma", Font.PLAIN, 20));
		SSAIdsList.setColumns(10);
		frame.getContentPane().add(SSAIdsList);
		
		JLabel lblFileName = new JLabel("File Name:");
		lblFileName.setBounds(0, 180, 210, 40);
		lblFileName.setHorizontalAlignment(SwingConstants.CENTER);
		lblFileName.setForeground(SystemColor.textHighlight);
		lblFileName.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(lblFileName);
		
		FileName = new JTextField();
		FileName.setBounds(210, 180, 210, 40);
		frame.getContentPane().add(FileName);
		FileName.setFont(new Font("Tahoma", Font.PLAIN, 20));
		FileName.setColumns(10);
		
		// The text field for this row is created at the end of initialize, at the same y of 240.
		JLabel lblDefectId = new JLabel("Defect / Enhancement ID:");
		lblDefectId.setBounds(0, 240, 210, 40);
		lblDefectId.setHorizontalAlignment(SwingConstants.CENTER);
		lblDefectId.setForeground(SystemColor.textHighlight);
		lblDefectId.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(lblDefectId);
		
		Ssacapture = new JCheckBox("SSA Capture");
		Ssacapture.setBounds(210,295,210,40);
		Ssacapture.setHorizontalAlignment(SwingConstants.LEFT);
		Ssacapture.setForeground(SystemColor.textHighlight);
		Ssacapture.setBackground(new Color(255,255,255));
		Ssacapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(Ssacapture);
		
		
		rdbtnSstCapture = new JCheckBox("SST Capture");
		rdbtnSstCapture.setBounds(210,350,210,40);
		rdbtnSstCapture.setForeground(SystemColor.textHighlight);
		rdbtnSstCapture.setBackground(Color.WHITE);
		rdbtnSstCapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnSstCapture);
		

		
		rdbtnSrCapture = new JCheckBox("SR Capture");
		rdbtnSrCapture.setBounds(210,405,210,40);
		rdbtnSrCapture.setForeground(SystemColor.textHighlight);
		rdbtnSrCapture.setBackground(Color.WHITE);
		rdbtnSrCapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnSrCapture);
		
		// TAFJ and TAFC occupy a right-hand column at x 451, level with the SR and RF capture
		// rows.
		rdbtnTafj = new JRadioButton("TAFJ");
		rdbtnTafj.setBounds(451,405,210,40);
		rdbtnTafj.setHorizontalAlignment(SwingConstants.LEFT);
		rdbtnTafj.setForeground(SystemColor.textHighlight);
		rdbtnTafj.setBackground(Color.WHITE);
		rdbtnTafj.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnTafj);
		
		rdbtnRfCapture = new JCheckBox("RF Capture");
		rdbtnRfCapture.setBounds(210,460,210,40);
		rdbtnRfCapture.setForeground(SystemColor.textHighlight);
		rdbtnRfCapture.setBackground(Color.WHITE);
		rdbtnRfCapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnRfCapture);
		

		rdbtnTafc = new JRadioButton("TAFC");
		rdbtnTafc.setBounds(451,460,210,40);
		rdbtnTafc.setHorizontalAlignment(SwingConstants.LEFT);
		rdbtnTafc.setForeground(SystemColor.textHighlight);
		rdbtnTafc.setBackground(Color.WHITE);
		rdbtnTafc.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnTafc);
		// The group allows at most one of the two to be selected, but neither starts selected and
		// the config never sets them, so the user must pick one before Execute can proceed.
		ButtonGroup environment = new ButtonGroup();
		environment.add(rdbtnTafj);
		environment.add(rdbtnTafc);
		
		rdbtnFvCapture = new JCheckBox("FV Capture");
		rdbtnFvCapture.setBounds(210,515,210,40);
		rdbtnFvCapture.setForeground(SystemColor.textHighlight);
		rdbtnFvCapture.setBackground(Color.WHITE);
		rdbtnFvCapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnFvCapture);
		// All the Radio Button or JComboBox are set 
		
		JButton btnExecute = new JButton("Execute");
		
		// The handler reads the component fields at click time, so components created after it,
		// such as the SSFO and SR single-page boxes, are already assigned when it runs.
		btnExecute.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent arg0) {
				JOptionPane.showMessageDialog(frame, "The Script Document will be created now");
				// Checks run in order: browser, URL, ids, file name, defect id. The first empty
				// value shows its message and returns, but values accepted by earlier checks are
				// already written to RequiredProperties. isEmpty does not trim, so a field holding
				// only spaces passes.
				if(((String) comboBox.getSelectedItem()).isEmpty()){
					JOptionPane.showMessageDialog(frame, "Select the Browser");
					return;
				}else{
					
					RequiredProperties.BrowserInfo =(String) comboBox.getSelectedItem();
				}
				if (BrowserUrl.getText().isEmpty()){
					JOptionPane.showMessageDialog(frame, "Browser URl cannot be Empty");
					return;
				}else{
					RequiredProperties.T24Url = BrowserUrl.getText();
				}
				if (SSAIdsList.getText().isEmpty()){
					JOptionPane.showMessageDialog(frame, " Enter SSA Ids Seperated by Comma ");
					return;
				}else{
					SSARecordIds= SSAIdsList.getText();
				}
				if (FileName.getText().isEmpty()){
					JOptionPane.showMessageDialog(frame, " Enter File Name ");
					return;
				}else{
					RequiredProperties.FileName = FileName.getText();
				}
				
				if(RtcId.getText().isEmpty()){
					JOptionPane.showMessageDialog(frame, " Enter Defect Id ");
					return;
				}else{
					RequiredProperties.RtcId= RtcId.getText();
				}
				
				// Flags are stored as the strings "true" or "false", the same form that the config
				// file uses.
				if(Ssacapture.isSelected()){
					RequiredProperties.ssacapture = "true";
				}else{
					RequiredProperties.ssacapture = "false";
				}
				if(rdbtnSstCapture.isSelected()){
					RequiredProperties.sstcapture = "true";	
				}else{
					RequiredProperties.sstcapture = "false";	
				}
				if(rdbtnSrCapture.isSelected()){
					RequiredProperties.srcapture = "true";
				}else{
					RequiredProperties.srcapture = "false";
				}
				if(rdbtnRfCapture.isSelected()){
					RequiredProperties.rfcapture = "true";
				}else{
					RequiredProperties.rfcapture = "false";
				}
				if(rdbtnFvCapture.isSelected()){
					RequiredProperties.fvcapture = "true";
				}else{
					RequiredProperties.fvcapture = "false";
				}
				if(rdbtnSsfoCapture.isSelected()){
					RequiredProperties.ssfocapture = "true";
				}else{
					RequiredProperties.ssfocapture = "false";
				}
				if(rdbtnSrSinglePage.isSelected()){
					RequiredProperties.singlepagesr = "true";
				}else{
					RequiredProperties.singlepagesr = "false";
				}
				// The flags above are written before this check, so they change even when the run
				// stops here for lack of an environment.
				if((!rdbtnTafj.isSelected())&&(!rdbtnTafc.isSelected())){
					JOptionPane.showMessageDialog(frame, " Please select the Environment TAFC or TAFJ "); 
					return;
				}else{
					// Each loader shows its own message and returns false when its file cannot be
					// read, so no capture starts with stale XPaths.
					if(rdbtnTafj.isSelected()){
						if(!setTafjProperties()) return;
					}else if(rdbtnTafc.isSelected()){	
						if(!setTafcProperties()) return;
					}
				}
				
				// This runs on the event dispatch thread, so the window neither repaints nor
				// responds until every id has been processed; any exception that escapes is shown
				// in a dialog as its toString text.
				try {
					ReadSsaIds.main(new String[] {SSARecordIds});
				} catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(frame, e.toString());
					
				}
			}
		});
		
		// Placed in the right-hand column at x 451, below the TAFC button.
		btnExecute.setBounds(451,540,210,40);
		btnExecute.setForeground(SystemColor.textHighlight);
		btnExecute.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(btnExecute);
		
		rdbtnSsfoCapture = new JCheckBox("SSFO Capture");
		rdbtnSsfoCapture.setBounds(210,570,210,40);
		rdbtnSsfoCapture.setForeground(SystemColor.textHighlight);
		rdbtnSsfoCapture.setBackground(Color.WHITE);
		rdbtnSsfoCapture.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnSsfoCapture);
		
		rdbtnSrSinglePage = new JCheckBox("SR Single Page Capture");
		rdbtnSrSinglePage.setBounds(210,630,210,40);
		rdbtnSrSinglePage.setForeground(SystemColor.textHighlight);
		rdbtnSrSinglePage.setBackground(Color.WHITE);
		rdbtnSrSinglePage.setFont(new Font("Tahoma", Font.BOLD, 14));
		frame.getContentPane().add(rdbtnSrSinglePage);
		
		
		// Created last but positioned in the defect ID row at y 240, beside its label.
		RtcId = new JTextField();
		RtcId.setFont(new Font("Tahoma", Font.PLAIN, 20));
		RtcId.setColumns(10);
		RtcId.setBounds(210, 240, 210, 40);
		frame.getContentPane().add(RtcId);
		
		
	}
	// function to set property for TAFJ
	private boolean setTafjProperties(){
		// Loads Config/TAFJXPath.properties and overwrites the twelve XPath and image fields of
		// RequiredProperties. Returns true on success, or false after a dialog when the file
		// fails; a missing key throws NullPointerException, which this catch does not handle.
		Properties prop = new Properties();
		
		String currDir = System.getProperty("user.dir");
		try {
			InputStream input = new FileInputStream(currDir+"/Config/TAFJXPath.properties");
			prop.load(input);	// Loading Properties file 
			input.close();
			RequiredProperties.CommandLineXpath=prop.getProperty("CommandLineXpath").trim(); 
			RequiredProperties.CommandLineImage=prop.getProperty("CommandLineImage").trim(); 
			RequiredProperties.DepartmentCodeXpath =prop.getProperty("DepartmentCodeXpath").trim();
			
			RequiredProperties.RfIdXpath =	prop.getProperty("RfIdXpath").trim();
			RequiredProperties.SuffixXpath =	prop.getProperty("SuffixXpath").trim();
			RequiredProperties.FunctionXpath =	prop.getProperty("FunctionXpath").trim();
			RequiredProperties.BankDateXpath =	prop.getProperty("BankDateXpath").trim();
			RequiredProperties.FvXpath =	prop.getProperty("FvXpath").trim();
			RequiredProperties.SsfoXpath =	prop.getProperty("SsfoXpath").trim();
			RequiredProperties.signOnNamexpath =	prop.getProperty("signOnNamexpath").trim();
			RequiredProperties.passwordxpath =	prop.getProperty("passwordxpath").trim();
			RequiredProperties.signinxpath =	prop.getProperty("signinxpath").trim();
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, " Unable to read TAFJXpath File");
			return false;
		}
		return true;
	}
	// function to set property for TAFC
	private boolean setTafcProperties(){
		// Same as the TAFJ loader, but reads Config/TAFCXPath.properties with the same twelve
		// keys.
		Properties prop = new Properties();
		
		String currDir = System.getProperty("user.dir");
		try {
			InputStream input = new FileInputStream(currDir+"/Config/TAFCXPath.properties");
			prop.load(input);	// Loading Properties file 
			input.close();
			RequiredProperties.CommandLineXpath=prop.getProperty("CommandLineXpath").trim(); 
			RequiredProperties.CommandLineImage=prop.getProperty("CommandLineImage").trim(); 
			RequiredProperties.DepartmentCodeXpath =prop.getProperty("DepartmentCodeXpath").trim();
			
			RequiredProperties.RfIdXpath =	prop.getProperty("RfIdXpath").trim();
			RequiredProperties.SuffixXpath =	prop.getProperty("SuffixXpath").trim();
			RequiredProperties.FunctionXpath =	prop.getProperty("FunctionXpath").trim();
			RequiredProperties.BankDateXpath =	prop.getProperty("BankDateXpath").trim();
			RequiredProperties.FvXpath =	prop.getProperty("FvXpath").trim();
			RequiredProperties.SsfoXpath =	prop.getProperty("SsfoXpath").trim();
			RequiredProperties.signOnNamexpath =	prop.getProperty("signOnNamexpath").trim();
			RequiredProperties.passwordxpath =	prop.getProperty("passwordxpath").trim();
			RequiredProperties.signinxpath =	prop.getProperty("signinxpath").trim();
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, " Unable to read TAFCXpath File");
			return false;
		}
		return true;
	}
}

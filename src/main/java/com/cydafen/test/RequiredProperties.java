/*
 * Holds run settings as public static strings shared across the program; each value lasts until
 * its next write, so the last writer wins. ReadProFile fills every field except SSAid from
 * Config/config.properties under the working directory, and Gui overwrites many of them when
 * Execute runs.
 */
package com.cydafen.test;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class RequiredProperties {
	
	
	public static String BrowserInfo;
	public static String T24Url;
	public static String SSAid;
	public static String Username;
	public static String Password;
	/**
	 * Capture flags are kept as the text "true" or "false" rather than as booleans; Gui treats
	 * only the exact string "true" as set.
	 */
	public static String 	sstcapture;
	public static String	srcapture;
	public static String	rfcapture;
	public static String	fvcapture;
	public static String	ssacapture;
	public static String	ssfocapture;
	public static String	 singlepagesr;
	
	/**
	 * These XPath and image values come first from config.properties and are then replaced by the
	 * TAFJ or TAFC file when Execute runs.
	 */
	public static String	CommandLineXpath; 
	public static String	CommandLineImage; 
	
	public static String	DepartmentCodeXpath;
	
	public static String	RfIdXpath;
	public static String	SuffixXpath;
	public static String	FunctionXpath;
	public static String	BankDateXpath;
	public static String	FvXpath;
	public static String	SsfoXpath;
	
	public static String	signOnNamexpath;
	public static String	passwordxpath;
	public static String	signinxpath;
	public static String	FileName;
	public static String	RtcId;
	public static String 	SstEnquiry;
	public static String 	EnqResponse;
	public static String 	EnqHeader;
	public static String 	EnqNextPage;
	
	
	/**
	 * Throws IOException when the file cannot be opened or read. Every key listed must be present,
	 * because getProperty returns null for a missing key and trim then throws
	 * NullPointerException. This includes the four enquiry keys, which Gui never shows.
	 */
	public	static void	ReadProFile() throws IOException
	{
		Properties prop = new Properties();
		String currDir = System.getProperty("user.dir");
		InputStream input = new FileInputStream(currDir+"/Config/config.properties");
		
			prop.load(input);	// Loading Properties file
			input.close();
			
			
			
			// The key is the lowercase "browser", unlike the capitalised keys used for most other
			// settings.
			BrowserInfo = prop.getProperty("browser").trim();
			
			T24Url = prop.getProperty("T24Url").trim();
			
			Username = prop.getProperty("Username").trim();
			Password = prop.getProperty("Password").trim();
			
			sstcapture = prop.getProperty("sstcapture").trim();
			srcapture	= prop.getProperty("srcapture").trim();
			rfcapture = prop.getProperty("rfcapture").trim();
			fvcapture = prop.getProperty("fvcapture").trim();
			ssacapture = prop.getProperty("ssacapture").trim();
			ssfocapture = prop.getProperty("ssfocapture").trim();
			singlepagesr = prop.getProperty("singlepagesr").trim();
			
			
			
			CommandLineXpath=prop.getProperty("CommandLineXpath").trim(); 
			CommandLineImage=prop.getProperty("CommandLineImage").trim(); 			
			DepartmentCodeXpath =prop.getProperty("DepartmentCodeXpath").trim();
			
			RfIdXpath =	prop.getProperty("RfIdXpath").trim();
			SuffixXpath =	prop.getProperty("SuffixXpath").trim();
			FunctionXpath =	prop.getProperty("FunctionXpath").trim();
			BankDateXpath =	prop.getProperty("BankDateXpath").trim();
			FvXpath =	prop.getProperty("FvXpath").trim();
			SsfoXpath =	prop.getProperty("SsfoXpath").trim();
			
			signOnNamexpath =	prop.getProperty("signOnNamexpath").trim();
			passwordxpath =	prop.getProperty("passwordxpath").trim();
			signinxpath =	prop.getProperty("signinxpath").trim();
			FileName = prop.getProperty("FileName").trim();
			RtcId =  prop.getProperty("RtcId").trim(); 
			SstEnquiry = prop.getProperty("SstEnquiry").trim();
			EnqResponse = prop.getProperty("EnqResponse").trim();
			EnqHeader = prop.getProperty("EnqHeader").trim();
			EnqNextPage = prop.getProperty("EnqNextPage").trim();
			
	}

}

/*
 * Splits its single argument on commas and passes each piece, in order, to TakeScreenshot.main; it
 * then calls AddFooter.Addfooter and flushes and closes the Log.txt writer, opened in append mode.
 * When one id fails, TakeScreenshot.Driver is quit and the loop moves on to the next id.
 */
package com.cydafen.test;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class ReadSsaIds {
	public static BufferedWriter bw;
	/**
	 * Captures each comma-separated SSA id, then adds the footer.
	 * @throws Exception 
	 */
	public static void main(String[] args) throws Exception {
		
		String currDir = System.getProperty("user.dir");
		
		 bw = new BufferedWriter(new FileWriter(currDir+"/Config/Log.txt",true));
		
		
		 
	        // Pieces are not trimmed: "A1, B2" yields "A1" and " B2".
	        String[] SSAid = args[0].split(",");
	        for(int i = 0 ; i < SSAid.length ; i++){
	        	System.out.println("executing ssa - "+SSAid[i]);
	        	try{
		        	TakeScreenshot.main(SSAid[i]);
	        	}
	        	catch (Exception ee) {
	    			System.out.println(ee.getMessage());
	    		    TakeScreenshot.Driver.quit();
	    			ee.printStackTrace();
	    			
	    		}
	        }  
	      AddFooter.Addfooter(); 
	      bw.flush();
		  bw.close();
		
		
		
	}

}

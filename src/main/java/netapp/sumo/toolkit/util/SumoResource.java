package netapp.sumo.toolkit.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.MissingResourceException;

import netapp.sumo.toolkit.event.SumoLog;

/**
 * <p>SumoResource is a Facade class that provides a convenience
 * method for loading resources ("classpath-side files") relative
 * to where a client class is located.</p>
 * 
 */
public class SumoResource {
  
  ///////////////////////////////////////////////////
  //
  // Actions
  //
  ///////////////////////////////////////////////////
  
  /**
   * <p>This method helps to get resources such as
   * images from the 'classpath-side', rather than from
   * the filesystem.</p>
   */
   public static Image loadImage( Class localClass,
   		String filename ) {
     
     try {
       Toolkit tk = Toolkit.getDefaultToolkit();
       // getResourceAsStream looks the name up relative to localClass's package unless it starts
       // with "/". It returns null when nothing is found, which is reported as missing below.
       InputStream input = localClass.getResourceAsStream( filename );
       if ( input == null ) {
         throw new IOException( "no resource '" + filename + "'" );
       }
       byte [] imageData = readByteArray( input );
       // Errors in the image data itself are not detected here; Toolkit decodes the image lazily.
       return tk.createImage( imageData );
       
     } catch( IOException ioe ) {
       // IOException is rethrown as the unchecked MissingResourceException, so callers need no
       // checked handler.
       SumoLog.logError( ioe );
       MissingResourceException mre = new MissingResourceException(
       		"Unable to load requested Sumo resource '" + filename + "'",
			localClass.getName(), filename );
       SumoLog.logError( mre );
       throw mre;
     }

   }
   
	///////////////////////////////////////////////////////////////////////////	
	//
	//	Method:  readByteArray
	//
	//	Description:  The image loader uses this method.
	//
	///////////////////////////////////////////////////////////////////////////	
	private static byte [] readByteArray(InputStream input) 
			throws IOException {
			
		// copy the whole stream into memory and return its bytes
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		streamCopy(input, output);
		return output.toByteArray();
		}

	///////////////////////////////////////////////////////////////////////////	
	//
	//	Method:  streamCopy
	//
	//	Description:  The image loader uses this method.
	//
	///////////////////////////////////////////////////////////////////////////	
	private static void streamCopy(InputStream input, OutputStream output)
							throws IOException {
		// Reads at most 4096 bytes per call. When available() is at or below the buffer size, only
		// one byte is read.
		byte [] b = new byte[4096];
		int n;
	
		while (true) {
			n = input.available();
			if (n > b.length) {
				n = b.length;
			}
			else {
				n = 1;
			}
			n = input.read( b, 0, n );
			// Both streams are closed only when end of stream is reached. An exception during read
			// or write leaves them open.
			if (n < 0) {
				input.close();
				output.close();
				return;  // end of file reached
			}
			
			output.write( b, 0, n );
		}
	}	
  
}

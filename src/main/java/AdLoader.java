/*
 * Fetches, parses and draws an in-game advertisement. drawAd is called with a Graphics on each
 * frame. While no icon is loaded and adConnection is set, it reads the HTTP body into adText,
 * splits it into '~'-terminated fields, then reuses adConnection to fetch the image at iconUrl and
 * saves lastAd through accessRecord. Once the icon exists, adReady latches and the name, icon and
 * wrapped description are drawn; drawWrappedText clamps the shared scrollOffset and calls
 * drawScrollArrows. Without an icon, a wait message shows for ten seconds, then the Demo-Ad app
 * property is drawn and adDone is set.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
* This class is used to guide advertisements at the game.
*/

public class AdLoader{

	/**
	* State of the advertisement that is loaded and drawn.
	*/
	SpriteImage adImage;
	/**
	 * A non-null icon ends the loading block in drawAd and makes adReady latch on the same call.
	 */
	SpriteImage icon;
	/**
	 * Holds the ad-text request first, then is reassigned to the request opened from iconUrl.
	 */
	HttpConnection adConnection;//connection used for hold data
	String iconUrl;
	String gameName;
	String gameDesc;
	String gameOvi;
	/**
	 * Set once the icon is loaded and never cleared here.
	 */
	boolean adReady;
	/**
	 * Start of the wait in milliseconds; zero means the wait has not begun.
	 */
	long time;
    String adText;
	/**
	 * Set after the demo text replaces the ad, which stops the loading block on later calls.
	 */
	public boolean adDone;
	public static int instanceCount = 0;
	int textX,lineBreakFlag,lineCount,textColor;
	boolean drawingAd;
	/**
	 * First wrapped row shown; drawWrappedText clamps it to the range 0 to breakIndex - maxRow.
	 */
	public int scrollOffset;
	/**
	 * Set even when opening fails, so the icon URL is opened at most once per instance.
	 */
	boolean connectionOpened;
	ByteArrayOutputStream responseBuffer;//output stream
    DataInputStream dataStream;//data input stream
    /**
     * First field of the response; it is written to the record store after the icon loads.
     */
    String lastAd;
    String gameUpdate;
    
    public AdLoader()
    {
    
    }
    
    /**
	* Access the record file of the midlet: type 0 loads the last ad, type 1 stores it.
	*/
    public void accessRecord(int type)
	{
		// Any failure while opening, reading or writing the store is swallowed, so lastAd keeps
		// its prior value.
		try
		{

			// RMS record IDs start at 1, so the first added record is the one read back as record
			// 1.
			RecordStore record = RecordStore.openRecordStore("0a1" , true);
			if (type == 0)
			{
				if (record.getNumRecords() > 0)
				{
					byte data[] = record.getRecord(1);
					if (data != null)
					{
						ByteArrayInputStream bais = new ByteArrayInputStream( data ) ;
						DataInputStream inputStream = new DataInputStream(bais);
						lastAd = inputStream.readUTF();
						inputStream.close();
						bais.close();

					}
				}
			}
			else
			if (type == 1)
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream outputStream = new DataOutputStream(baos);
				outputStream.writeUTF(lastAd);
				byte data[] = baos.toByteArray();
				outputStream.close();
				baos.close();
				// The first save adds the record and later saves overwrite record 1, so this code
				// keeps one record.
				if (record.getNumRecords() == 0)
				{
					record.addRecord(data , 0 , data.length);
				}
				else
				{
					record.setRecord( 1 , data , 0 , data.length);
				}
			}

			
			record.closeRecordStore();
		}
		catch(Exception e)
		{

		}
	}
	
	/**
	* Draw text in a wrapped way.
	*/
	private void drawWrappedText( Graphics g , String text , int wrapX , int maxRow , int y , int type)
	{

		lineCount = 0;
		lineBreakFlag = 1;
		String textString = null;
		// maxRow becomes the index of the last visible row; the loop below draws rows scrollOffset
		// to scrollOffset + maxRow inclusive.
		maxRow -= 1;
		// The budget is a count of non-space characters per row; a caller passing -20 gets 40.
		wrapX += 60;
		int breakIndex = -1 , len = text.length() , word;
		char [] txt = text.toCharArray();
		// Each character can start at most two rows, so the table holds every break point.
		int wrap[] = new int[  (len * 2) + 2 ];
		int wrapSize[] = new int[ wrap.length - 1 ];

		wrap[0] = -1;

		word = 0;
		for (int i = 0 ; i < len ; ++i)
		{
			if ( txt[i] != ' ' &&  txt[i] !=  '^')
			{
				word++;
			}
			if ( i == len - 1  || txt[i] == ' ' ||  txt[i] == '^')
			{
				// A word opens a new row when the row's count plus the word plus 8 exceeds the
				// budget: with 40, a row of 30 plus a 3-letter word gives 41, so it wraps.
				if (breakIndex == -1 || (wrapSize[breakIndex] + word + 8) > wrapX)
					++breakIndex;
				wrapSize[breakIndex] += word;


				// wrap[k+1] is row k's exclusive end and the next row starts one past it, skipping
				// the delimiter; for "ab cd" with budget 40 both words share row 0, and wrap[1]
				// ends as 5.
				wrap[breakIndex + 1] = i == len - 1 ? i + 1 : i;
				word = 0;
				// '^' forces a line break
				if ( txt[i] == '^' )
				{
					txt[i] = ' ';
					// The word after '^' therefore lands in a fresh row, which starts just past
					// the '^'.
					breakIndex++;
					lineBreakFlag = 1;
				}
			}

		}

		StringBuffer buffer = new StringBuffer(0);

	
		if (scrollOffset < 0)
			scrollOffset = 0;
		// With 6 rows (breakIndex 5) and 2 visible (maxRow 1), the offset is capped at 4 so the
		// last page stays full.
		if (breakIndex >= maxRow)
		{
			if (scrollOffset >= breakIndex - maxRow)
				scrollOffset = breakIndex - maxRow;
		}
		else
		{
			scrollOffset = 0;
		}
		textColor = 0x14;
		// type picks the colour and x: 0x11 draws at x 35, while -1 and 0x14 draw at x 6.
		for(int i = scrollOffset; i <= scrollOffset + maxRow ; ++i)
		{
			if (type == -1)
			{
				textColor = 0x14;
				textX = 6;
			}
			if (type == 0x11)
			{
				textColor = 0x11;
				textX = 35;
			}
			if (type == 0x14)
			{
				textColor = 0x14;
				textX = 6;
			}

			// Slots past the last wrapped row are skipped, so a short text leaves the lower rows
			// empty.
			if (i < breakIndex + 1 && i >= 0)
			{
				buffer.setLength(0);
				buffer.insert( 0 , text.substring( wrap[i] + 1 , wrap[i + 1]));
				if (buffer.length() > 0)
				{
					// a leading '~' marks a line with its own layout
					if ( buffer.charAt(0) == '~')
					{

						// Only type -1 strips the marker; it moves the row to x 0 in colour 0x11,
						// and 0x14 keeps its usual layout.
						lineBreakFlag = 2;
						if (type == -1)
						{
							buffer = buffer.deleteCharAt(0);
							textColor = 0x11;
							textX = 0;
						}
						if (type == 0x11)
						{
							textColor = 0x11;
							textX = 0;
						}
						if (type == 0x14)
						{
							textColor = 0x14;
							textX = 6;
						}
						
					}
					else
					{
						lineBreakFlag = 1;
					}
				}
				((TextRenderer) null).setText( null , buffer.toString() , -70 );
				((TextRenderer) null).draw( g , textX, y + ( (i - scrollOffset) * 0)+ 10, 0x11);

			}
		}
		
		g.setColor(0xffffff);
		
		// The up arrow shows once scrolled, the down arrow while rows remain below the visible
		// window.
		drawScrollArrows( g , 0 , -12  , scrollOffset > 0 , scrollOffset < breakIndex - maxRow );

	}

	/**
	* Draw arrows on the screen for scrolling the text.
	*/
	public void drawScrollArrows( Graphics g , int x , int  y ,  boolean up , boolean down)
	{
		
		g.setColor( 0xffffff );
		g.setClip(0,0 , 0, 0 );

		if ( down )
		{
		    // Five lines of width 10, 8, 6, 4 and 2 narrow downward from y, forming a
		    // down-pointing triangle.
		    Device.drawLine( g , x , y , x + 9 , y );
			Device.drawLine( g , x + 1 , y + 1 , x + 1 + 7 , y + 1 );
			Device.drawLine( g , x + 2 , y + 2 , x + 2 + 5 , y + 2 );
			Device.drawLine( g , x + 3 , y + 3, x + 3 + 3 , y + 3 );
			Device.drawLine( g , x + 4 , y + 4 , x + 4 + 1 , y + 4);
		}
		
		// The up arrow sits 10 pixels higher with the same widths reversed, so its point is on
		// top.
		y -= 10;

		if ( up )
		{
		    Device.drawLine( g , x , y + 4 , x + 9 , y + 4 );
			Device.drawLine( g , x + 1 , y + 3 , x + 1 + 7 , y + 3 );
			Device.drawLine( g , x + 2 , y + 2 , x + 2 + 5 , y + 2 );
			Device.drawLine( g , x + 3 , y + 1 , x + 3 + 3 , y + 1 );
			Device.drawLine( g , x + 4 , y, x + 4 + 1 , y );
		}
		

	}
	
	/**
	* Close the current data stream and ad connection, ignoring close errors.
	*/
	private void closeAdStreams()
	{
		// Each close has its own try so a failing stream close still lets the connection be
		// closed.
		try
		{
			if (dataStream != null)
				dataStream.close();
		}
		catch(Exception e)
		{
		}
		try
		{
			if (adConnection != null)
				((Connection) adConnection).close();
		}
		catch(Exception e)
		{
		}
	}

	protected void drawAd( Graphics g )
	{
	    try
	    {
		    g.setColor( 0 );
            g.fillRect( 0 , 0 , 0 , 0  );

		   ((SpriteFrame) null).draw( g , 11 , 5 , 0 );
		    ((SpriteFrame) null).draw( g , -11, 5 , 2 );
			// This block runs again on every call until an icon is loaded or adDone is set.
			if (icon == null && !adDone && adConnection != null)
			{

			System.out.println("############# "  + adConnection);
		
         try
		 {
            // The body is copied byte by byte until end of stream, then decoded with the platform
            // default encoding.
            if (adConnection.getResponseCode() == HttpConnection.HTTP_OK)
			{
				
                dataStream = adConnection.openDataInputStream();
				
                responseBuffer = new ByteArrayOutputStream();
	            int ch;
                while ((ch = dataStream.read()) != -1)
				{
		                 responseBuffer.write(ch);
		        }
   		        adText = responseBuffer.toString();
				
				System.out.println("here new link text " + adText);

                responseBuffer.close();
			
				((Connection) adConnection).close();
                dataStream.close();
				
            }
		 }
		 catch(Exception ee)
		 {
				System.out.println("33333333333  " + ee);
				// On failure adText keeps its previous value, and parsing below still runs on it.
				closeAdStreams();
		 }


		 // the response holds '~'-separated fields
		 try
		 {
		 	 // A null adText throws here and the catch skips all parsing.
		 	 if(!adText.equals(" "))
			{

				int start = 0;
				// Fields are read in order up to each '~': "A~B~u~D~O~1~" gives lastAd A, gameName
				// B, iconUrl u, gameDesc D, gameOvi O and gameUpdate 1. A missing '~' throws,
				// leaving later fields unchanged.
				lastAd = adText.substring( start , adText.indexOf('~',start) );
				System.out.println("lastAd  " + lastAd );
				int index = adText.indexOf('~');

				System.out.println("index  " + index );

				gameName = adText.substring( index + 1, adText.indexOf('~',index+1) );
				System.out.println("gameName  " + gameName );
				 
				int iconIndex = adText.indexOf('~',index+1);

				iconUrl = adText.substring(iconIndex+1,adText.indexOf('~',iconIndex+1));
				System.out.println("iconURL  " + iconUrl );
				 
				iconIndex = adText.indexOf('~',iconIndex+1);
                
                    
				gameDesc = adText.substring(iconIndex+1,adText.indexOf('~',iconIndex+1));
				System.out.println("gameDesc  " + gameDesc);
				 
				iconIndex = adText.indexOf('~',iconIndex+1);

				gameOvi = adText.substring(iconIndex+1, adText.indexOf('~',iconIndex+1));
	            System.out.println("gameOVI  " + gameOvi);
				 
		        iconIndex = adText.indexOf('~',iconIndex+1);

				gameUpdate = adText.substring(iconIndex+1, adText.indexOf('~',iconIndex+1));
	            System.out.println("gameUpdate  " + gameUpdate);

				// A gameUpdate of "1" loads resource 1044 as adImage, drawn at the top once the ad
				// is ready.
				if (gameUpdate.equals("1"))
				{
					try
					{
	                      adImage = new SpriteImage( ResourceLoader.getImage( 1044 ));

					}
					catch (Exception e)
					{
					
					}
				}
                 
		        System.out.println("data  " + gameName + "  " + iconUrl + "  " + gameDesc + "  " + gameOvi + "  " + gameUpdate);
			}
		}	
		catch(Exception ee)
		{
		   
		}
		
		

		try
		{
            // Later calls reuse adConnection as it stands instead of reopening iconUrl.
            if (!connectionOpened)
			{
				try
				{
					  adConnection = (HttpConnection) Connector.open(iconUrl);
				}
				catch(Exception ex)
				{
			
				}
                connectionOpened = true;
            }
			if (adConnection.getResponseCode() == HttpConnection.HTTP_OK)
			{
                // Get the data stream holding the content
                dataStream = adConnection.openDataInputStream();
				if ( dataStream != null )
				{
					icon = new SpriteImage( ResourceLoader.loadImage(dataStream) );
				}

                ((Connection) adConnection).close();
                dataStream.close();
				// lastAd is saved only after the icon has been decoded.
				accessRecord(1);

            }
        }
		catch(Exception m)
		{
			System.out.println("Icon:  " + m);
			closeAdStreams();
        }

			}

				
		
			if (icon != null && !adReady)
			{
				adReady = true;
				
			}
			if (adReady)
			{
				if (adImage != null)
					adImage.draw( g , 18 , 20 , 20 );
                if (gameName != null)
				{
					// A name containing a space is drawn as two parts split at the first space,
					// the second part starting with that space.
					if (gameName.length() * 16 > 0 - 30 && gameName.indexOf(" ", 0) != -1)
					{
					  ((TextRenderer) null).setText( null , gameName.substring( 0 , gameName.indexOf(" ", 0)), -70 );
					  ((TextRenderer) null).draw( g , 35 , 25 , 0x11 );
					  ((TextRenderer) null).setText( null , gameName.substring( (gameName.indexOf(" ", 0)),gameName.length()), -70 );
					  ((TextRenderer) null).draw( g , 35 , 25 , 0x11 );
					}
					else
					{
					  ((TextRenderer) null).setText( null , gameName, -70 );
					  ((TextRenderer) null).draw( g , 35 , 25 , 0x11 );
					}
				}

				if (icon != null)
					icon.draw( g , 0 - icon.getWidth()/2 , 130 , 0x14 );
				
				if (gameUpdate != null && gameUpdate.equals("1"))
				{
				}
				

				drawingAd = true;
				if (gameDesc != null)
				{
					int x = (((SpriteImage) null).screenWidth- (icon.x + 10)) / 10;
					if (x <= 0)
						x = 1;
					int y = icon.x;
					// The budget here is -20 + 60 = 40 characters over 2 rows, starting at y =
					// icon.x.
					drawWrappedText( g , gameDesc , -20 , 2 , y , 0x11 );
				}
				
				drawingAd = false;
			}
			else
			{
				
			    // The first call without an ad ready starts the ten-second clock.
			    if (time <= 0)
					time = System.currentTimeMillis();

				
				if (time + 10000 > System.currentTimeMillis())
				{
					
					  ((TextRenderer) null).setText( null , "Please wait.."  , -70 );
					  ((TextRenderer) null).draw( g , 35 , 0 , 0x11);
				}
				else
				{
					// The budget is -70 + 60 = -10, and any count plus 8 exceeds it, so every word
					// of the demo text gets its own row, with 7 rows visible.
					drawWrappedText( g , ((MIDlet) null).getAppProperty("Demo-Ad") , -70 , 7 , -35 , 0x11 );
					gameOvi = ((MIDlet) null).getAppProperty("Demo-Ad-Link");
					// adDone stops loading, but adReady stays false, so each later call redraws
					// the demo text.
					adDone = true;
				}
			}
			
	    }
		catch(Exception e)
		{
			System.out.println("Excep:  " + e);
	    }
	
	}
	
}

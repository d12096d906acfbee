/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection, streaming each part into the
 * request body as it is added. The constructor opens the connection and the body stream, so calls
 * must follow this order: construct, add fields and file parts, call finish, consume the returned
 * stream, then close. finish writes the closing boundary, reads the status, and records a non-200
 * status in the text returned by msgError. Pairs set through setMsgByName can be rendered as JSON,
 * but nothing in this class writes them into the request.
 */
package com.almetix.iappofficeserver;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONObject;

public class MultipartKit {
	private static final String LINE_FEED = "\r\n";
	private HttpURLConnection httpConn;
	private String charset;
	private OutputStream outputStream;
	private PrintWriter writer;
	private final String boundary;

	private HashMap<String, String> saveFormParam = new HashMap<String, String>();
	private HashMap<String, String> sendFormParam = new HashMap<String, String>();

	private String FError = new String();
	private byte[] FMsgFile;

	public MultipartKit(String requestURL, String charset)  {
		this.charset = charset;
		FError = "";

		// creates a unique boundary based on time stamp
		boundary = "===" + System.currentTimeMillis() + "===";

		try {
			URL url = new URL(requestURL);
			httpConn = (HttpURLConnection) url.openConnection();
			// A chunk length of 0 selects the default chunk size, so the body streams without a
			// Content-Length and is not buffered whole in memory.
			httpConn.setChunkedStreamingMode(0);
			httpConn.setUseCaches(false); 
			httpConn.setDoOutput(true); 
			httpConn.setDoInput(true);
			
			// Both timeouts use iAppOfficeServer.TIMEOUT, in milliseconds as HttpURLConnection
			// expects.
			httpConn.setConnectTimeout(iAppOfficeServer.TIMEOUT);
			httpConn.setReadTimeout(iAppOfficeServer.TIMEOUT);

			httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			httpConn.setRequestProperty("User-Agent", "tosign client");
			outputStream = httpConn.getOutputStream();
			// Auto-flush fires only on println, not on append, which is why each writer method
			// flushes explicitly.
			writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
		} catch (IOException e) {
			// Setup failures surface as an unchecked RuntimeException, so construction either
			// yields a writable request or throws.
			throw new RuntimeException(e);
		} 
	}

	public void addFormField(String name, String value) {
		// Each field is one part: a boundary line, headers, a blank line, then the value.
		writer.append("--" + boundary).append(LINE_FEED);
		writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append(LINE_FEED);
		writer.append("Content-Type: text/plain; charset=" + charset).append(LINE_FEED);
		writer.append(LINE_FEED);
		writer.append(value).append(LINE_FEED);
		writer.flush();
	}
	
	public void addFilePart(String fieldName, File uploadFile) {
        addFilePart(fieldName, uploadFile, null);
	}
	
	public void setMsgByName(String name,String Value)
	{
		sendFormParam.put(name,Value);
	}
	
	public String getMessageString() {
		return new JSONObject(sendFormParam).toString();
	}
	
	public String msgError()
	{
		return FError;
	}
	
	public void msgTextClear()
	{
		saveFormParam.clear();
	}
	
	public byte[] msgFileBody()
	{
		return FMsgFile;
	}

    public void addFilePart(String fieldName, File uploadFile, String fileName) {
        try
        {
            // A null or empty fileName falls back to the file's own name.
            if(fileName == null || "".equals(fileName))
                fileName = uploadFile.getName();


            writer.append("--" + boundary).append(LINE_FEED);
            writer.append("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"").append(LINE_FEED);
            writer.append("Content-Type: " + URLConnection.guessContentTypeFromName(fileName)).append(LINE_FEED);
            writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
            writer.append(LINE_FEED);
            // The text headers must be flushed through the writer before raw bytes go to
            // outputStream directly; otherwise they would reach the stream after the file content.
            writer.flush();

            FileInputStream inputStream = new FileInputStream(uploadFile);
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            inputStream.close();

            // This CRLF ends the part before the next boundary line.
            writer.append(LINE_FEED);
            writer.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

	public void addHeaderField(String name, String value) {
		// Writes the line into the body stream at its current position; no HTTP request header is
		// set here.
		writer.append(name + ": " + value).append(LINE_FEED);
		writer.flush();
	}

	public InputStream finish() {
		InputStream inStream = null;
		try {
			writer.flush();
			// The trailing -- marks the final boundary. Closing the writer also closes
			// outputStream, after which no more parts can be added.
			writer.append("--" + boundary + "--").append(LINE_FEED);
			writer.close();
			
			// getResponseCode completes the request and blocks until the status arrives or the
			// read timeout expires.
			int status = httpConn.getResponseCode();
			Log.v("iappoffice", "status:"+status);
			if (status == HttpURLConnection.HTTP_OK)
			{
				inStream = httpConn.getInputStream();
				FError = "";
			}
			else
			{
				// For a non-200 status the error stream is returned instead, and it is null when
				// the server sent no body.
				inStream = httpConn.getErrorStream();
				FError = "Server returned non-OK status: " + status;	
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 

		return inStream;
	}

	public void close()
	{
		if(httpConn!=null){
			 httpConn.disconnect();
		}
	}
	
    /**
     * Reads input to end-of-stream in 4096-byte chunks. The input stream is left open for the
     * caller to close.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
	     ByteArrayOutputStream output = new ByteArrayOutputStream();
	     byte[] buffer = new byte[4096];

	     int n = 0;
	     while (-1 != (n = input.read(buffer))) {
	         output.write(buffer, 0, n);
	     } 
	     return output.toByteArray();
    }
}

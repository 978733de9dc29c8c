/*
 * Posts a raw byte array to a URL and returns the response body as a UTF-8 string. doPost wraps
 * the bytes in a chunked octet-stream entity and sends it with a fresh client from getHttpClient.
 * It returns the body only for HTTP 200; any other status or any exception yields null, and an
 * exception's stack trace is printed.
 */
package com.lanmetix.yishionbusinessschool.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
	  public static String doPost(String url, byte[] data) {
	    	HttpPost request = null;
	    	String str = null;
			try {
				
			     request = new HttpPost(url);
			    InputStream is= new ByteArrayInputStream(data);
				// Length -1 marks the size as unknown, which goes with the chunked transfer set
				// below.
				InputStreamEntity  reqEntity =new InputStreamEntity(is , -1);
				reqEntity.setContentType("binary/octet-stream");
				reqEntity.setChunked(true);
				request.setEntity(reqEntity);
				 //发送请求

				HttpClient httpClient = getHttpClient();
			     HttpResponse response = httpClient.execute(request);
			     //是否请求成功
			      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
			    	  
			    	  str = EntityUtils.toString(response.getEntity(), "UTF-8");
			      }
			    
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// Aborting in finally releases the connection whether the call succeeded or threw.
				// By this point the body has already been read into str.
				if (request != null) {
					request.abort();	
				}

			}
			return str;
	    }
	  
	public static HttpClient getHttpClient() {
		// 设置连接超时和 Socket 超时
		HttpParams httpParameters = new BasicHttpParams();  
		// The 1500 ms limit applies both to connecting and to waiting for data, so a slower server
		// makes doPost return null. Each call builds a new DefaultHttpClient.
		int timeout =  1500;
		HttpConnectionParams.setConnectionTimeout(httpParameters,timeout); 
		HttpConnectionParams.setSoTimeout(httpParameters, timeout);
		HttpConnectionParams.setTcpNoDelay(httpParameters, true);

		HttpClient httpClient = new DefaultHttpClient(httpParameters) ;

		return httpClient;
	}

}

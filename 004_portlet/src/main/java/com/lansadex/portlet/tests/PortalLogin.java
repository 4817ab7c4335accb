/*
 * Logs a user into a portal over HTTP and returns the cookies the server set during that login as
 * one string. authenticate reads the host and port from a properties file on the classpath and
 * posts the login form with the given name and password. It then reads from the response and
 * gathers the cookies. The nested CookieHandler is installed as the HTTPClient cookie policy
 * handler before the post, so each cookie the response offers is appended to that handler's
 * buffer. main runs one login and prints the result.
 */
package com.lansadex.portlet.tests;

import HTTPClient.Cookie;
import HTTPClient.CookieModule;
import HTTPClient.CookiePolicyHandler;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.NVPair;
import HTTPClient.RoRequest;
import HTTPClient.RoResponse;

import com.sun.ts.lib.porting.TSPortletAuthCookieInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PortalLogin implements TSPortletAuthCookieInterface {

    /**
     * Resolved through the class loader, so the name is relative to the classpath root.
     */
    public final static String propsName = "portallogin.properties";

    public static void main(String[] argv) {
        String name = "tckuser";
        String pwd = "tckuser";
        PortalLogin pl = new PortalLogin();
        String cookie = pl.authenticate(name,pwd);
        System.out.println("cookie = "+cookie);
    }

    public String authenticate(String name, String password) {

        // get host and port from properties file

        ClassLoader cl = PortalLogin.class.getClassLoader();
        // is is null when the file is absent from the classpath; load then throws a
        // NullPointerException that the IOException catch does not handle, so it leaves
        // authenticate.
        InputStream is = cl.getResourceAsStream(propsName);
        
        Properties props = new Properties();
        
        try {
            props.load(is);
        }
        catch (IOException io) {
            io.printStackTrace();
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException closeErr) {
                    closeErr.printStackTrace();
                }
            }
        }
        
        // Both values come back null if their keys are missing.
        String portStr = props.getProperty("port");
        String server = props.getProperty("host");
        
        System.out.println("----------------Auth Info-------------");
        System.out.println("host is "+server);
        System.out.println("port is "+portStr);
        
        // Sits outside the try, so a missing or non-numeric port throws NumberFormatException to
        // the caller; "8080" gives 8080.
        int port = Integer.parseInt(portStr);
        
        // login via portlet post, extract and send back the user's cookie

        // Some parm declarations

        String cookie = null;

        //setup a 2 minute timeout on the request
        HTTPConnection.setDefaultTimeout(120000);

        // Applies to connections created after this call.
        HTTPConnection.setDefaultAllowUserInteraction(false);

        String http = "http://";
        HTTPConnection conn;
        HTTPResponse rsp;

        // Portlet Params
        String formUser = "in_tx_username";
        // The username and password are sent under these two form field names.
        String formPass = "in_pw_userpass";
        String user = name;
        String pass = password; 

        InputStream resp;
        int statusCode = 0;
        

        try {
           // No request goes out until Post is called.
           conn = new HTTPConnection(server,port);
           CookieHandler ccp = new CookieHandler();
           // This is a static setting, so it replaces the handler for every HTTPClient connection
           // in the process. It must be set before Post so that the login response's cookies reach
           // this handler.
           CookieModule.setCookiePolicyHandler(ccp);
           
             
           // assemble the FORM parms:     
           NVPair form_args[] = new NVPair [] {
            new NVPair("in_hi_space","Login"),
            new NVPair("in_hi_usedefauthso","false"),
            new NVPair("in_hi_spaceID","0"),
            new NVPair("in_hi_control","Login"),
            new NVPair("in_hi_dologin","true"),
            new NVPair(formUser,user),
            new NVPair(formPass,pass),
            new NVPair("in_se_authsource","")
           };
            
            
            // set up to emulate IE 6.0 for this post
            
            NVPair ie_headers[] = new NVPair [] {
                new NVPair("Accept","image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword"),
                new NVPair("Accept-Language","en-us"),
	            new NVPair("Connection","Keep-Alive"),
                new NVPair("Accept-Encoding","gzip, deflate"),
                new NVPair("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; T312461; .NET CLR 1.0.3705)"),
                new NVPair("Referer","http://portal-host.example:8080/portal/server.pt?space=Login&cached=true&parentname=MyPage&parentid=1&userid=239&control=Login&doLogout="),
                new NVPair("Host",server),
                new NVPair("Content-Length","(automatic)"),
                new NVPair("Cache-Control","no-cache"),
		        new NVPair("Content-Type","application/x-www-form-urlencoded")        
            };
            
            
            String args = "in_hi_space=Login&in_hi_usedefauthso=false&in_hi_spaceID=0&in_hi_control=Login&in_hi_dologin=true&in_tx_username=sampleuser&in_pw_userpass=&in_se_authsource=GET /portal/server.pt?userid=239&parentname=Login&control=SetPage&parentid=0&PageID=-239&cached=false&space=MyPage";
         
            
            // create the POST
           
            rsp = conn.Post("/portal/server.pt",form_args,ie_headers);

	        
           // Reading from the response makes it be received, so the handler has seen its cookies
           // before getAllCookies runs.
           resp = rsp.getInputStream();

           BufferedReader in = new BufferedReader(new InputStreamReader(resp));

           // get the response

           String outString;
           try {
               // Only the first line of the body is read.
               outString = in.readLine();
           }
           finally {
               // Closed in finally so the stream is released even if readLine throws.
               in.close();
           }
           
           
            // Empty if no cookie was offered during this login.
            cookie = ccp.getAllCookies(); 
           
           System.out.println("returned cookie is "+cookie);
           System.out.println("--------------End Auth Cookie Info ---------------------");
           
        }
        catch(Exception err) {
            // Any failure here leaves cookie null, while a login that set no cookies returns an
            // empty string.
            err.printStackTrace();
        }

        return(cookie);
    }
    
    
    /**
     * Collects cookies as name=value pairs; a new instance per login keeps logins from sharing a
     * buffer.
     */
    static public class CookieHandler implements CookiePolicyHandler {
    
        static Cookie cookieVal;  
        /**
         * The cookies this handler accepted; each login has a handler of its own.
         */
        StringBuffer buff = new StringBuffer();
   
        /** Records every offered cookie and accepts it. */
        public boolean acceptCookie (Cookie cookie, RoRequest req, RoResponse resp){
            
            // Each cookie adds "name=value; ", so cookies a=1 then b=2 give "a=1; b=2; " with a
            // trailing separator.
            buff.append(cookie.getName());
            buff.append("=");
            buff.append(cookie.getValue());
            buff.append("; ");
            
            // Returning true lets the cookie module store the cookie.
            return true;
        
        }
        
        /**
         * Returning true sends every stored cookie on later requests.
         */
        public boolean sendCookie (Cookie cookie, RoRequest req){
        
            return true;
        
        } 
        
        public Cookie getCookieVal() {
            return cookieVal;
        }
        
        /**
         * Returns the pairs in the order they were accepted.
         */
        public String getAllCookies() {
            return buff.toString();
        }
    } // End Inner class for Cookie
    

};//end class definition

package telnovo;

import db.Database;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Vector;

import quettainstitute.QI_File;

public class Lib {
    public static void downloadFile(String url, String outputFileName) throws IOException {
try (InputStream in = new URL(url).openStream();
         ReadableByteChannel rbc = Channels.newChannel(in);
         FileOutputStream fos = new FileOutputStream(outputFileName)) {
        fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
    }
}
   public static void downloadFileFromWeb(String url, String outputFile) {
        File f = new File(outputFile).getAbsoluteFile();
        if (!f.getParentFile().exists())
            f.getParentFile().mkdirs();
        String fileName = url.substring(url.indexOf("?path=") + 6, url.indexOf("&"));
        try (BufferedInputStream inputStream = new BufferedInputStream(new URL(url).openStream());
                FileOutputStream fileOS = new FileOutputStream(outputFile);) {
            int ch = 0;
            String text = "";
            // skip the response header up to the end of the file name
            do {
                ch = inputStream.read();
                if (ch != -1) {
                    text = text + ((char) ch);
                    if (text.endsWith(fileName))
                        break;

                }

            }
            while (ch != -1);

            byte data[] = new byte[1024];
            int byteContent;
            while ((byteContent = inputStream.read(data, 0, 1024)) != -1) {
                fileOS.write(data, 0, byteContent);
            }

        }

        catch (IOException e) {
            e.printStackTrace();
        }
    }
   public static String getDatabaseCurrentUpdate() {
        String tr = "2.1";
        try {
            tr = Database.get("SELECT V from settings where DEPARTMENT like 'DB_INFO' AND K like 'VER' ").toString();
        } catch (Exception ex) {
        }
        if (tr.isEmpty())
            tr = "2.1";
        return tr;
    }
     public static String getSoftwareCurrentUpdate() {
        String tr = "";
        tr = new QI_File().getFileText("data/ver.azeem");
        if (tr.isEmpty()) {
            new QI_File().saveTxt("data/ver.azeem", "2.1");
            tr = "2.1";
        }
        return tr;
    }
       public static boolean checkInternetConnection() {
        boolean status = false;

        Socket sock = new Socket();
        InetSocketAddress address = new InetSocketAddress("www.google.com", 80);
        try
        {sock.connect(address, 3000);
            if (sock.isConnected()) {
                status = true;
            }
        } catch (Exception e) {
            try {
                status = false;
                sock.close();
            } catch (Exception ee) {
            }
        } finally {
            try {
                sock.close();
            } catch (Exception ex) {
            }
        }
        return status;
        }
  public static String getWebPageSource(String url) {
        String tr = "";
        HttpURLConnection con = null;
        try {

            URL data = new URL(url);
            con = (HttpURLConnection) data.openConnection();

            BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                tr += inputLine;
            }
            in.close();
            con.disconnect();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return tr;
    }
  public static String getServerIP() {
        String tr = "";
        // listing ips
        if (checkInternetConnection()) {
            String url = TelnoVo.SERVER_URL_1 + "/" + TelnoVo.SERVICES_SUB_URL
                    + "?code=abms";
            String form ="software=abcd";
            String source = sendPOST(url, form);
            String[] entries;
            if (!source.isEmpty()) {

                entries = source.split(";");
                for (int i = 0; i < entries.length; i++) {
                    String[] pair = entries[i].split(",");
                    if (pair[0].trim().equalsIgnoreCase("UPDATE_SER")) {
                        TelnoVo.UPDATE_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                    if (pair[0].trim().equalsIgnoreCase("REG_SERVER")) {
                        TelnoVo.REGISTERATION_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                     if (pair[0].trim().equalsIgnoreCase("REMOTE_ACCESS_SERVER")) {
                        TelnoVo.REMOTE_ACCESS_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                     if (pair[0].trim().equalsIgnoreCase("SMS_SERVER")) {
                        TelnoVo.MESSAGE_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                     if (pair[0].trim().equalsIgnoreCase("CMD_SERVER")) {
                        TelnoVo.CMD_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                     if (pair[0].trim().equalsIgnoreCase("BACKUP_SERVER")) {
                        TelnoVo.BACKUP_SERVER_IP_AND_PORT = pair[1].trim();
                    }
                }
            }

        }

        return tr;
    }
  public static Vector<String> softwareUpdateFileName =  new Vector<String>();
    public static Vector<String> databaseUpdateFileName =  new Vector<String>();
     public static void listUpdatesOfServer() {
        softwareUpdateFileName.setSize(0);
        databaseUpdateFileName.setSize(0);
        // listing update files
        String source = getWebPageSource(TelnoVo.UPDATE_SERVER_IP_AND_PORT+"?updates=abms");
        if (!source.isEmpty()) {
            source = source.trim().replaceAll("Array", "");
            source = source.substring(2, source.length() - 1);
            String[] entries = source.split(" =>");
            for (int i = 0; i < entries.length; i++) {
                String[] tokens = entries[i].trim().split(" ");
                if (tokens[0].contains(".zip"))
                    softwareUpdateFileName.add(tokens[0]);
                else if (tokens[0].contains(".azeem"))
                    databaseUpdateFileName.add(tokens[0]);
            }

        }
    }
     public static String sendPOST(String POST_URL, String POST_PARAMS) {
        String tr = "";
        try {
            URL obj = new URL(POST_URL);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("POST");

            // For POST only - START
            con.setDoOutput(true);
            con.setDoInput(true);
            OutputStream os = con.getOutputStream();
            os.write(POST_PARAMS.getBytes());
            os.flush();
            os.close();
            // For POST only - END

            int responseCode = con.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) { // success
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        con.getInputStream()));
                String inputLine;

                while ((inputLine = in.readLine()) != null) {
                    tr += inputLine;
                }
                in.close();



            } else {
                System.out.println("POST request not worked");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return tr;
    }
}

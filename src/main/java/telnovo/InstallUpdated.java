package telnovo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstallUpdated {
    public void startInstallation()
    {
        if(new TelnoVo().exists())
            includeUpdateNow();
    }
     String homeDir = "";
    public void includeUpdateNow(){
        File update = new File("updates");
        File f = null;
        String entries[] = update.list();
        if(entries.length==0){
            update.delete();
            return;
        } 
            
        
        for (int i = 0; i < entries.length; i++) {
            if(entries[i].toLowerCase().endsWith(".zip"))
            f= new File("updates/"+entries[i]);
        }
  
    if(f!=null){
        System.out.println("updates\\"+f);
        Zip zip= new Zip();
        zip.unZip(f.getPath(), f.getPath().replaceAll(".zip", ""));
        f.delete();
        entries = update.list();
    }
    Arrays.sort(entries);
    for (int i = 0; i < entries.length; i++)
        if(new File("updates/"+entries[i]).isDirectory())
            processOnUpdate(new File("updates/"+entries[i]));
        
}
    
    public void listf(String directoryName, List<File> files, boolean filesOnly) {
	File directory = new File(directoryName);
	// get all the files from a directory
	File[] fList = directory.listFiles();
	if (fList != null) {
	for (File file : fList) {
            if (file.isFile()) {
                files.add(file);
            } else if (file.isDirectory()) {
                if(!filesOnly)
                files.add(file);
		listf(file.getAbsolutePath(), files, filesOnly);
            }
	}
	}
}
   
    void processOnUpdate(File folder)
    {
        boolean updated = false;
        File fDir = new File(folder.getAbsolutePath());
         homeDir = fDir.getParentFile().getParent()+"/";
        List<File> filesToBeCopied = new ArrayList<File>();
        listf(folder.getPath(), filesToBeCopied,true);
        
        int count = filesToBeCopied.size();
        String dest = "";
        String source = "";
        for(int i=0; i<count;i++)
        {
            try{
                source = filesToBeCopied.get(i).getPath(); // current file path
                String[] parts = source.split("updates"); // i.e. child path
                int start = parts[1].indexOf(File.separator,1)+1;
                dest = new File(homeDir+parts[1].substring(start)).getPath(); // this will be the destination
                
                copyFile(new File(source).getAbsolutePath(),dest);
                new File(source).delete();
                updated = true;
            }catch(Exception ex){updated = false; break;}
        }
        if(updated)
        {
            File f = new File("data/ver.azeem");
            try (FileOutputStream fout = new FileOutputStream(f)) {
                fout.write(folder.getName().getBytes());
}catch(Exception ex){}
        }
        confirmItHasBeenDone();
    }
    public void confirmItHasBeenDone(){
        List<File> filesToBeCopied = new ArrayList<File>();
        listf(new File(homeDir+"updates").getPath(), filesToBeCopied,false);
        int s= filesToBeCopied.size();
        boolean hasFiels = false;
        System.out.println("S = "+s);    
        for (int i = 0; i < s; i++) {
                hasFiels = hasFiels || filesToBeCopied.get(i).isFile();
                 System.out.println(filesToBeCopied.get(i)+" = "+filesToBeCopied.get(i).isFile());
           }
        
        
        if(!hasFiels){
            System.out.println("Dont has");
            deleteFolder(new File(homeDir+"updates").getPath());
        }else{
            System.out.println("has files");
        }
    }
    public static void copyFile(String from, String to) throws IOException {
       
         if(!new File(to).getParentFile().exists())
                new File(to).getParentFile().mkdirs();
        Path src = Paths.get(from);
        Path dest = Paths.get(to);
        Files.copy(src, dest, StandardCopyOption.REPLACE_EXISTING);
    }
    public static long deleteFolder(String dir) {
		File f = new File(dir);
		String[] listFiles = f.list();
		long s = 0;
		for (String file : listFiles) {
			File folder = new File(dir + "/" + file);
			if (folder.isDirectory()) {
				s += deleteFolder(folder.getAbsolutePath());
			} else {
				s += folder.length();
			}
		}
		if (s == 0l)
			f.delete();
		return s;
	}
    
}

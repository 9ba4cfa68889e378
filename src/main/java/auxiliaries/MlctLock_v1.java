/*
 * Checks a licence in two separate ways, each of which ends the program with a warning dialog when
 * it fails. checkUserRegist downloads a registration text from a fixed URL and requires the given
 * user string to appear in it; openLocalLock requires a properties file under a given local
 * directory. Neither method returns a status, so a caller only continues running when the check
 * has passed.
 */
package auxiliaries;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * Lock adaptor. Get authentication of the user based on the 
 * registration string and compare it with that kept on our
 * designated web page.
 */
public class MlctLock_v1 {

    public MlctLock_v1(){}

    public void checkUserRegist(String user_info){
        OpenSaveFile os_file=new OpenSaveFile();

        // A null result is treated as an unreachable registration page and ends the program before
        // the substring test below could use it.
        String regist_info=os_file.getStringFromUrl(user_register, "UTF8");
        if(regist_info==null){
            JOptionPane.showMessageDialog(null,
                    "Sorry. Your user registration can not be found!\n" +
                            "Please make sure your computer is linked " +
                            "to the Internet.",
                    "Missing User Registration",
                    JOptionPane.WARNING_MESSAGE);
            System.exit(1);  //terminate
        }
        // Any occurrence of user_info anywhere in the downloaded text counts as registered; an
        // empty user_info always matches.
        if(regist_info.indexOf(user_info)<0){
            JOptionPane.showMessageDialog(null,
                    "Sorry. You are not authorised to use this software\n" +
                            "or your licence is expired. Please contact\n" +
                            "Alex Morgan (support@licences.example) for help.\n" +
                            "Good-bye!",
                    "Unauthorised User or Licence Expired",
                    JOptionPane.WARNING_MESSAGE);
            System.exit(1);  //terminate
        }
    }

    public void openLocalLock(String local_pos){
        // local_pos is joined without adding a separator, so it must already end with one, e.g.
        // "app/" gives "app/documents/mlct_properties.xml".
        String local_info=local_pos.concat("documents/mlct_properties.xml");
        File file=new File(local_info);
        if(!file.exists()){
            JOptionPane.showMessageDialog(null,
                    "Your computer is not registered, or \n" +
                            "you are running illegal copy of the software!\n" +
                            "If it is registering problem contact Chris,\n" +
                            "else delete it immediately before causing\n" +
                            "serious legal consequences!\n" +
                            "Good-bye!",
                    "Illegal Copy Warning",
                    JOptionPane.WARNING_MESSAGE);
            System.exit(1);  //terminate
        }
    }

    private final String user_register=
            "http://licences.example/" +
                    "resource_docs/mlct_user_regist.xml";
}

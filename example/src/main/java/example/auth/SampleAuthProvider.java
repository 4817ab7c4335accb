package example.auth;

import com.lansadex.remote.AccessDeniedException;
import com.lansadex.remote.ServiceException;
import com.lansadex.remote.auth.AuthInfo;
import com.lansadex.remote.auth.IAuthProvider;

/**
 * An example authentication provider: it checks the user against a small table of its own.
 * The web app's AuthProvider service names it (option AuthProviderImpl in server-config.wsdd).
 */
public class SampleAuthProvider implements IAuthProvider
{
    /** user name, password, locked ("y") or not */
    private static final String[][] USERS = {
        {"alice", "wonderland", "n"},
        {"bob", "builder", "n"},
        {"carol", "christmas", "y"}
    };

    public void authenticate(String userName, String password, AuthInfo authInfo)
        throws AccessDeniedException, ServiceException
    {
        for (int i = 0; i < USERS.length; i++)
        {
            if (USERS[i][0].equalsIgnoreCase(userName) && USERS[i][1].equals(password))
            {
                if (USERS[i][2].equals("y"))
                {
                    // the portal shows "Account Locked"
                    throw new ServiceException("Account of " + userName + " is locked", -108);
                }
                return;
            }
        }
        throw new AccessDeniedException();
    }
}

package example.profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.XPConstants;
import com.lansadex.remote.profile.IProfileProvider;
import com.lansadex.remote.profile.IUser;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.NamedValue;

/**
 * An example profile source over a small table of users with a few properties each. A
 * signature is a digest of the property values, so it changes when they change. The web app's
 * ProfileProvider service names it (option ProfileProviderImpl in server-config.wsdd).
 */
public class SampleProfileProvider implements IProfileProvider
{
    private static final String[] PROPERTIES = {"FullName", "Email", "Department"};

    /** login name, then the values of PROPERTIES */
    private static final String[][] USERS = {
        {"alice", "Alice Archer", "alice@example.com", "Engineering"},
        {"bob", "Bob Baker", "bob@example.com", "Engineering"},
        {"carol", "Carol Cole", "carol@example.com", "Sales"}
    };

    /** the properties the portal asked for */
    private String[] propertyList = new String[0];

    public void initialize(String[] propertyList, DataSourceInfo profileSourceInfo) throws ServiceException
    {
        this.propertyList = propertyList;
    }

    public String getGlobalSignature() throws ServiceException
    {
        return Integer.toHexString(Arrays.deepHashCode(USERS));
    }

    public IUser attachToUser(int userID, String loginName, String uniqueName, String lastSignature)
        throws ServiceException
    {
        for (int i = 0; i < USERS.length; i++)
        {
            if (USERS[i][0].equalsIgnoreCase(loginName))
            {
                return new User(USERS[i]);
            }
        }
        throw new ServiceException("No user " + loginName, XPConstants.PWS_NO_SUCH_USER);
    }

    public void shutdown() throws ServiceException
    {
        // no connection to close
    }

    private class User implements IUser
    {
        private String[] row;

        User(String[] row)
        {
            this.row = row;
        }

        public NamedValue[] getUserProperties() throws ServiceException
        {
            List<NamedValue> properties = new ArrayList<NamedValue>();
            for (int i = 0; i < propertyList.length; i++)
            {
                int column = Arrays.asList(PROPERTIES).indexOf(propertyList[i]);
                if (column >= 0)
                {
                    properties.add(new NamedValue(propertyList[i], row[column + 1]));
                }
            }
            return properties.toArray(new NamedValue[0]);
        }

        public String getUserSignature() throws ServiceException
        {
            return Integer.toHexString(Arrays.hashCode(row));
        }
    }
}

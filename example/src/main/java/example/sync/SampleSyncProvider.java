package example.sync;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.auth.ChildGroup;
import com.lansadex.remote.auth.ChildGroupList;
import com.lansadex.remote.auth.ChildUser;
import com.lansadex.remote.auth.ChildUserList;
import com.lansadex.remote.auth.IGroup;
import com.lansadex.remote.auth.ISyncProvider;
import com.lansadex.remote.auth.SyncInfo;
import com.lansadex.remote.auth.SyncObject;
import com.lansadex.remote.auth.SyncObjectList;

/**
 * An example sync provider over a small directory of its own: five users and four groups, one
 * of them nested two levels deep. Users are handed out two at a time, so the portal pages
 * through them. The web app's SyncProvider service names it (option SyncProviderImpl in
 * server-config.wsdd).
 */
public class SampleSyncProvider implements ISyncProvider
{
    private static final int PAGE_SIZE = 2;

    /** name, authentication name, unique name */
    private static final String[][] USERS = {
        {"Alice Archer", "alice", "uid=alice"},
        {"Bob Baker", "bob", "uid=bob"},
        {"Carol Cole", "carol", "uid=carol"},
        {"Dave Dunn", "dave", "uid=dave"},
        {"Eve Evans", "eve", "uid=eve"}
    };

    /** name, unique name, member users (indexes into USERS), child groups (indexes into GROUPS) */
    private static final Object[][] GROUPS = {
        {"Staff", "cn=staff", new int[] {}, new int[] {1, 3}},
        {"Engineering", "cn=engineering", new int[] {0, 1}, new int[] {2}},
        {"QA", "cn=qa", new int[] {3}, new int[] {}},
        {"Sales", "cn=sales", new int[] {2, 4}, new int[] {}}
    };

    /** index of the next user that getUsers hands out */
    private int nextUser;

    public boolean initialize(SyncInfo syncInfo) throws ServiceException
    {
        nextUser = 0;
        return true;
    }

    public SyncObjectList getUsers() throws ServiceException
    {
        int count = Math.min(PAGE_SIZE, USERS.length - nextUser);
        SyncObject[] page = new SyncObject[count];
        for (int i = 0; i < count; i++, nextUser++)
        {
            page[i] = SyncObject.createUser(USERS[nextUser][0], USERS[nextUser][1], USERS[nextUser][2]);
        }
        return new SyncObjectList(page, nextUser == USERS.length);
    }

    public SyncObjectList getGroups() throws ServiceException
    {
        SyncObject[] groups = new SyncObject[GROUPS.length];
        for (int i = 0; i < GROUPS.length; i++)
        {
            groups[i] = SyncObject.createGroup((String) GROUPS[i][0], (String) GROUPS[i][1]);
        }
        return new SyncObjectList(groups);
    }

    public IGroup attachToGroup(String uniqueGroupName) throws ServiceException
    {
        for (int i = 0; i < GROUPS.length; i++)
        {
            if (GROUPS[i][1].equals(uniqueGroupName))
            {
                return new Group((int[]) GROUPS[i][2], (int[]) GROUPS[i][3]);
            }
        }
        throw new ServiceException("No group " + uniqueGroupName, -100);
    }

    public void reset() throws ServiceException
    {
        // nothing is held between groups
    }

    public void shutdown() throws ServiceException
    {
        // no connection to close
    }

    private static class Group implements IGroup
    {
        private int[] users;
        private int[] groups;

        Group(int[] users, int[] groups)
        {
            this.users = users;
            this.groups = groups;
        }

        public ChildUserList getChildUsers() throws ServiceException
        {
            ChildUser[] children = new ChildUser[users.length];
            for (int i = 0; i < users.length; i++)
            {
                String[] user = USERS[users[i]];
                children[i] = new ChildUser(user[0], user[1], user[2]);
            }
            return new ChildUserList(children);
        }

        public ChildGroupList getChildGroups() throws ServiceException
        {
            ChildGroup[] children = new ChildGroup[groups.length];
            for (int i = 0; i < groups.length; i++)
            {
                children[i] = new ChildGroup((String) GROUPS[groups[i]][1]);
            }
            return new ChildGroupList(children);
        }
    }
}

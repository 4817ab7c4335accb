package example.migration;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.migration.IMigrationProvider;
import com.lansadex.remote.migration.MigrationStatus;
import com.lansadex.remote.util.NamedValue;

/**
 * An example migration provider over a small repository of its own. A package is a text of one
 * line per object, "classID objectID name" after a first line "PACKAGE n" that counts them;
 * importing one adds its objects to the repository, replacing those of the same IDs. The web app
 * names it by the env-entry MigrationProviderImpl in web.xml.
 */
public class SampleMigrationProvider implements IMigrationProvider
{
    private static final String HEADER = "PACKAGE ";

    /** class ID, object ID, name */
    private List<Object[]> objects = new ArrayList<Object[]>();

    private MigrationStatus status = MigrationStatus.NONE;

    public SampleMigrationProvider()
    {
        objects.add(new Object[] {Integer.valueOf(1), Integer.valueOf(201), "alice"});
        objects.add(new Object[] {Integer.valueOf(1), Integer.valueOf(202), "bob"});
        objects.add(new Object[] {Integer.valueOf(2), Integer.valueOf(11), "Staff"});
        objects.add(new Object[] {Integer.valueOf(3), Integer.valueOf(5), "News Portlet"});
    }

    public synchronized String exportPackage(NamedValue[] nvSettings, int[] classIDs, int[] objectIDs)
        throws ServiceException
    {
        status = MigrationStatus.IN_PROGRESS;
        StringBuilder text = new StringBuilder(HEADER).append(objectIDs.length).append('\n');
        for (int i = 0; i < objectIDs.length; i++)
        {
            Object[] object = find(classIDs[i], objectIDs[i]);
            if (object == null)
            {
                status = MigrationStatus.FAILED;
                throw new ServiceException("No object " + objectIDs[i] + " of class " + classIDs[i], 0);
            }
            text.append(object[0]).append(' ').append(object[1]).append(' ').append(object[2]).append('\n');
        }
        status = MigrationStatus.SUCCESS;
        return text.toString();
    }

    public synchronized int importPackage(NamedValue[] nvSettings, String strPackageData) throws ServiceException
    {
        status = MigrationStatus.IN_PROGRESS;
        try
        {
            String[] lines = strPackageData.split("\n");
            if (!lines[0].startsWith(HEADER) || lines.length != Integer.parseInt(lines[0].substring(HEADER.length())) + 1)
                throw new IllegalArgumentException(lines[0]);
            List<Object[]> imported = new ArrayList<Object[]>();
            for (int i = 1; i < lines.length; i++)
            {
                String[] fields = lines[i].split(" ", 3);
                imported.add(new Object[] {Integer.valueOf(fields[0]), Integer.valueOf(fields[1]), fields[2]});
            }
            for (int i = 0; i < imported.size(); i++)
            {
                Object[] object = imported.get(i);
                objects.remove(find(((Integer) object[0]).intValue(), ((Integer) object[1]).intValue()));
                objects.add(object);
            }
            status = MigrationStatus.SUCCESS;
            return imported.size();
        }
        catch (RuntimeException e)
        {
            status = MigrationStatus.FAILED;
            throw new ServiceException("Not a package: " + e, 0);
        }
    }

    public synchronized MigrationStatus getStatus()
    {
        return status;
    }

    private Object[] find(int classID, int objectID)
    {
        for (int i = 0; i < objects.size(); i++)
        {
            Object[] object = objects.get(i);
            if (((Integer) object[0]).intValue() == classID && ((Integer) object[1]).intValue() == objectID)
                return object;
        }
        return null;
    }
}

package com.lansadex.remote.rat.nativewrapper;

import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.INPUT;
import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.read;
import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DotNetWrapperGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTaggedGetAndSetMethodsAsOneCSharpPropertyOfThePluralEnum() throws Exception
    {
        File out = folder.newFolder("out");
        assertTrue(run("dotnet.DotNetWrapperGenerator", "dotnet.ContentTypeConverter", out, new StringWriter(),
                INPUT + "com/lansadex/remote/prc/content/item/IXPItemSorting.java"));

        File dir = new File(out, "dotnetgeneratortest/Lansadex/Remote/PRC/Content/Item");
        String iface = read(new File(dir, "IItemSorting.cs")).replace("\r\n", "\n");
        assertTrue(iface, iface.contains("\tpublic interface IItemSorting {\n"));
        assertTrue(iface, iface.contains("\t\tLansadex.Remote.PRC.Content.Item.ItemSortTypes SortType\n\t\t{\n\t\t\tget;\n\t\t\tset;\n\t\t}\n"));
        assertFalse(iface, iface.contains("GetSortType"));
        String wrapper = read(new File(dir, "ItemSortingWrapper.cs")).replace("\r\n", "\n");
        assertTrue(wrapper, wrapper.contains("internal class ItemSortingWrapper : Lansadex.Remote.PRC.Content.Item.IItemSorting\n"));
        assertTrue(wrapper, wrapper.contains("public Lansadex.Remote.PRC.Content.Item.ItemSortTypes SortType\n"));
        assertTrue(wrapper, wrapper.contains(
                "com.lansadex.remote.prc.content.item.XPItemSortType _value = com.lansadex.remote.prc.content.item.XPItemSortType.parse((int)value);\n"));
    }

    @Test
    public void skipsXPOnlyInterfacesAndDefaultsToTheBaseTypeConverter() throws Exception
    {
        File out = folder.newFolder("out");
        assertTrue(run("dotnet.DotNetWrapperGenerator", "dotnet.CollabTypeConverter", out, new StringWriter(),
                INPUT + "com/lansadex/remote/prc/collaboration/project/IXPAdministration.java"));
        assertFalse(new File(out, "dotnetgeneratortest/Lansadex").exists());

        StringWriter log = new StringWriter();
        assertTrue(log.toString(), run("dotnet.DotNetWrapperGenerator", null, folder.newFolder("plain"), log,
                INPUT + "com/lansadex/remote/prc/collaboration/project/IXPAdministration.java"));
    }
}

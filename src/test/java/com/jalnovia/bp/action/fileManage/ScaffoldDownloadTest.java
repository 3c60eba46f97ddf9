/*
 * Downloads the tenant scaffold zip and checks that it holds the source folder and a pom naming
 * the tenant-scaffold artifact.
 */
package com.jalnovia.bp.action.fileManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import com.jalnovia.WebTestBase;
import com.jalnovia.bp.action.BmgData;

public class ScaffoldDownloadTest extends WebTestBase {

    @Test
    public void theTenantProjectSkeletonComesAsAZip() throws Exception {
        Client client = BmgData.admin();
        byte[] zip = client.download("com.jalnovia.bp.action.fileManage.FileManageAction", "scaffoldDownload", "fileName", "scaffold.zip");
        assertEquals(200, client.status);
        List<String> names = new ArrayList<String>();
        String pom = null;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                names.add(entry.getName());
                if (entry.getName().endsWith("pom.xml")) {
                    // A ZipInputStream ends reads at the end of the current entry, so this reads
                    // only the pom's text.
                    pom = IOUtils.toString(in, StandardCharsets.UTF_8);
                }
            }
        }
        // Zip directory entries end in a slash, as in the expected source folder name.
        assertTrue(names.toString(), names.contains("tenant-scaffold/src/main/java/"));
        assertTrue(pom, pom.contains("<artifactId>tenant-scaffold</artifactId>"));
    }
}

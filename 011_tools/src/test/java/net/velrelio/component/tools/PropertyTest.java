/*
 * Expects Property.getProperties to load a properties file for a class and give an empty set for a
 * missing file, and MatchConfig to copy values under the app. prefix into matching Config fields
 * while port stays 1. The last part copies Config's class file and the properties file into a
 * folder whose name has a space and loads the class there, so the file can only be found beside
 * that class.
 */
package net.velrelio.component.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static class Config {
        String name;
        String host;
        Integer port = 1;
    }

    @Test
    public void getPropertiesAndMatchConfig() throws Exception {
        Properties p = Property.getProperties(PropertyTest.class, "tools-test.properties");
        assertEquals("名称", p.getProperty("app.name"));
        assertEquals(0, Property.getProperties(PropertyTest.class, "missing.properties").size());

        Config config = new Config();
        Property.MatchConfig(config, PropertyTest.class, "tools-test.properties", "app.");
        assertEquals("名称", config.name);
        assertEquals("localhost", config.host);
        assertEquals(Integer.valueOf(1), config.port);

        // 类目录名含空格时，文件仍在类目录中找到
        File dir = folder.newFolder("class dir");
        Path target = dir.toPath().resolve("net/velrelio/component/tools/PropertyTest$Config.class");
        Files.createDirectories(target.getParent());
        Files.copy(Paths.get(Config.class.getResource("PropertyTest$Config.class").toURI()), target);
        Files.copy(Paths.get(PropertyTest.class.getResource("/tools-test.properties").toURI()), dir.toPath().resolve("tools-test.properties"));
        // The null parent keeps the test class path out, so Config comes from the copied class
        // file.
        Class<?> c = new URLClassLoader(new URL[]{dir.toURI().toURL()}, null).loadClass(Config.class.getName());
        assertEquals("名称", Property.getProperties(c, "tools-test.properties").getProperty("app.name"));
    }
}

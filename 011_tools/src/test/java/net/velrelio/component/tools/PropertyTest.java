package net.velrelio.component.tools;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

public class PropertyTest {
    static class Config {
        String name;
        String host;
        Integer port = 1;
    }

    @Test
    public void getPropertiesAndMatchConfig() {
        Properties p = Property.getProperties(PropertyTest.class, "tools-test.properties");
        assertEquals("名称", p.getProperty("app.name"));
        assertEquals(0, Property.getProperties(PropertyTest.class, "missing.properties").size());

        Config config = new Config();
        Property.MatchConfig(config, PropertyTest.class, "tools-test.properties", "app.");
        assertEquals("名称", config.name);
        assertEquals("localhost", config.host);
        assertEquals(Integer.valueOf(1), config.port);
    }
}

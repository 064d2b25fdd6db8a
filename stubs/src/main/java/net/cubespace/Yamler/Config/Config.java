// Stand-in for Yamler, through SnakeYAML.
package net.cubespace.Yamler.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {

    protected File CONFIG_FILE;
    protected String[] CONFIG_HEADER;

    public void init() throws InvalidConfigurationException {
        if (CONFIG_FILE.exists()) {
            reload();
        }
        save();
    }

    public void save() throws InvalidConfigurationException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Yaml yaml = new Yaml(options);
        String text = String.join("\n", CONFIG_HEADER) + "\n";
        try {
            for (Field field : getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Comment comment = field.getAnnotation(Comment.class);
                text += comment == null ? "" : "# " + comment.value() + "\n";
                text += yaml.dump(Collections.singletonMap(field.getName(), field.get(this)));
            }
            Files.write(CONFIG_FILE.toPath(), text.getBytes("UTF-8"));
        } catch (IOException | ReflectiveOperationException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    public void reload() throws InvalidConfigurationException {
        try {
            Map<String, Object> values = new Yaml().load(new String(Files.readAllBytes(CONFIG_FILE.toPath()), "UTF-8"));
            for (Field field : getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (values.get(field.getName()) != null) {
                    field.set(this, values.get(field.getName()));
                }
            }
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            throw new InvalidConfigurationException(e);
        }
    }
}

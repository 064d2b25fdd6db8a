// Stand-in for Yamler, through SnakeYAML.
package net.cubespace.Yamler.Config;

public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for Yamler, through SnakeYAML.
package net.cubespace.Yamler.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {

    String value();
}

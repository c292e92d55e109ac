/*
 * Stand-in for the C++ game side of JavaJNI.doCAction, which is not rebuilt here: a Robolectric
 * shadow, named in robolectric.properties, that prints each action the C++ game receives and
 * keeps them in order.
 */
package cyf.tool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JavaJNI.class)
public class ShadowJavaJNI {
	public static final List<Integer> received = new ArrayList<>();

	@Implementation
	protected static void doCAction(int count) {
		System.out.println("C++ game receives action " + count);
		received.add(count);
	}
}

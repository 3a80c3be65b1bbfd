/*
 * Builds fragments from class names for a FragmentManager, choosing the constructor by the loaded
 * class's direct superclass. The class is loaded again for each use. On the no-argument path, each
 * of four reflective failures is wrapped in Fragment.InstantiationException with the cause kept.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.lanrovo.redwood.toolbox.fragment.ToolFragment
import java.lang.reflect.InvocationTargetException

/**
 * Creates direct [ToolFragment] subclasses through their Int constructor with the
 * container id; every other fragment through its public no-argument constructor.
 */
class ToolFragmentFactory(private val containerId: Int) : FragmentFactory() {
    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        // Only the immediate superclass is compared, so a subclass of a ToolFragment subclass is
        // built with the no-argument constructor and never receives containerId.
        if (FragmentFactory.loadFragmentClass(classLoader, className).superclass != ToolFragment::class.java) {
            return try {
                // getConstructor finds public constructors only, so a non-public empty constructor
                // ends in the NoSuchMethodException branch.
                FragmentFactory.loadFragmentClass(classLoader, className).getConstructor().newInstance() as Fragment
            } catch (e: InstantiationException) {
                throw Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                        ": make sure class name exists, is public, and has an empty constructor that is public",
                    e
                )
            } catch (e: IllegalAccessException) {
                throw Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                        ": make sure class name exists, is public, and has an empty constructor that is public",
                    e
                )
            } catch (e: NoSuchMethodException) {
                throw Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                        ": could not find Fragment constructor",
                    e
                )
            } catch (e: InvocationTargetException) {
                throw Fragment.InstantiationException(
                    "Unable to instantiate fragment " + className +
                        ": calling Fragment constructor caused an exception",
                    e
                )
            }
        }
        // Here reflective failures, such as a missing public Int constructor, are not wrapped and
        // reach the caller as thrown.
        return FragmentFactory.loadFragmentClass(classLoader, className)
            .getConstructor(Integer.TYPE)
            .newInstance(containerId) as Fragment
    }
}

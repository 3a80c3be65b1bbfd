/*
 * Two ComposableLambda constants built once at class initialisation. They wrap ServiceFactory
 * variants 8 and 9 under fixed keys, with the third argument false.
 */
package constants;

import app.compose4.ComposableLambda;

import app.compose5.ServiceFactory;

public abstract class FontConstants {

    public static final ComposableLambda first;
    public static final ComposableLambda second;

    static {

        ServiceFactory factory1 = new ServiceFactory(8);
        first = new ComposableLambda(1060931033, factory1, false);


        ServiceFactory factory2 = new ServiceFactory(9);
        second = new ComposableLambda(627709028, factory2, false);
    }


}

/*
 * Holds the integer id that generated bindings compare in setVariable to recognise the view-model
 * variable.
 */
package app.databinding;

/**
 * DataBinding Data Variables
 */
public class BindingVariables {

    public static final int viewModel;

    static {
        viewModel = 38;
    }
}

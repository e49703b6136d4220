/*
 * Stand-in for the ElegantNumberButton library, which no registry here serves: the app only
 * declares a field of this type.
 */
package com.cepheuen.elegantnumberbutton.view;

public class ElegantNumberButton {
}

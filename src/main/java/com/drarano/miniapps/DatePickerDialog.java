package com.drarano.miniapps;

/**
 * Both types are empty, so implementers have no methods to provide.
 */
public interface DatePickerDialog {
   public interface OnDateSetListener {    }
}

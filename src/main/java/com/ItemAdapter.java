package com;

/**
 * Type of MyStoredActivity's unused itemAdapter field.
 */
public class ItemAdapter {
}

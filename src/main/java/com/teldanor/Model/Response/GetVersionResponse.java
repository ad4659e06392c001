/*
 * An empty class with no fields or methods of its own.
 */
package com.teldanor.Model.Response;

public class GetVersionResponse {

}

/*
 * An empty request type that holds no fields or data.
 */
package com.teldanor.Model.Request;

public class GetAppVersionReq {

}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.teldanor.Model.HereMapResponse;

public class GetCalculateRouteDistance {

}

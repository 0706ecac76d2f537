/*
 * Tests that checkCanAuthenticate accepts a role listed in StandInNode.loginRoles and throws
 * AccessControlException for an unlisted one.
 */
package org.apache.spark.sql.hive.thriftserver

import java.security.AccessControlException

import com.datastax.spark.connector.cql.StandInNode
import org.junit.Assert.assertThrows
import org.junit.Test

class DseAuthenticationVerifierTest {

  @Test def letsInOnlyRolesThatMayLogin(): Unit = {
    // Session answers DseClientTool.canLogin by membership in this set.
    StandInNode.loginRoles = Set("alice")
    DseAuthenticationVerifier.checkCanAuthenticate("alice")
    assertThrows(classOf[AccessControlException], () => DseAuthenticationVerifier.checkCanAuthenticate("bob"))
  }

}

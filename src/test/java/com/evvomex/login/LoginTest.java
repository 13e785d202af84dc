package com.evvomex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.config2.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;
import testing.SignIn;

@RunWith(AppRunner.class)
public class LoginTest {

    @Test
    public void smsCodeSignsIn() {
        String id = SignIn.as("13900001111");
        assertFalse(id.isEmpty());
        assertEquals("13900001111", UserManager.INSTANCE.currentUser().getPhone());
    }
}
